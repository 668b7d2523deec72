/*
 * Declares a ReadableValueHolder subtype typed to RoomEffectData values.
 */
package app.ui;

public final class EffectRoomKey extends ReadableValueHolder<RoomEffectData> {}
