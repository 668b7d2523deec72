/*
 * Empty final class that declares no fields, methods or behavior.
 */
package app.ui;

public final class Placeholder82 {
}
