/*
 * Declares a final class in app.ui with no fields, constructors or methods of its own.
 */
package app.ui;

public final class LinkMicHelper2 {
}
