/*
 * Empty final class whose only trait is implementing ReservedMarker.
 */
package app.ui;

public final class ReservedStub implements ReservedMarker {}
