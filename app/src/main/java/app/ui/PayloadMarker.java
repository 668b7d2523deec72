/*
 * Empty final class; MessageRouteHandler uses it as its payload class.
 */
package app.ui;

public final class PayloadMarker {
}
