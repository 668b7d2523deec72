/*
 * Empty final class: no fields, methods or declared constructors.
 */
package app.ui;

public final class InboxPlaceholderE {
}
