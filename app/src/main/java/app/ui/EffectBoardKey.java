package app.ui;

/** The data channel key of the room's session log info. */
public final class EffectBoardKey extends WritableValueHolder<RoomSessionInfo> {
}
