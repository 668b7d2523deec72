/*
 * Declares a ReadableValueHolder subtype typed to BroadcastStateRecord values.
 */
package app.ui;

public final class LiveRoomChannelKey extends ReadableValueHolder<BroadcastStateRecord> {}
