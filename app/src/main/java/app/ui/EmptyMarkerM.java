/*
 * Declares a final class without members, fields or methods of any kind.
 */
package app.ui;

public final class EmptyMarkerM {
}
