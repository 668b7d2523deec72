/*
 * Empty final class in app.ui that declares no fields, methods or constructors.
 */
package app.ui;

public final class PdpEmptyMarkerM {
}
