/*
 * Empty GiftMarker implementation that adds no state or methods.
 */
package app.ui;

public final class GiftStateStub implements GiftMarker {}
