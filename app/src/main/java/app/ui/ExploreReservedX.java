/*
 * Empty final class in app.ui with no fields, methods or behaviour.
 */
package app.ui;

public final class ExploreReservedX {
}
