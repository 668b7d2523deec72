package app.ui;

/**
 * Holds RoomCreateParam; the constructor supplies no initial value.
 */
public final class RoomCreateParamKey extends ReadableValueHolder<RoomCreateParam> {}
