/*
 * Empty GiftMarker implementation with no state or behavior of its own.
 */
package app.ui;

public final class GiftCacheStub implements GiftMarker {}
