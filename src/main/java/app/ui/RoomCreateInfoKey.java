package app.ui;

import com.bytedance.android.live.broadcast.model.RoomCreateInfo;

/**
 * Holds the broadcast RoomCreateInfo; no starting value given here.
 */
public final class RoomCreateInfoKey extends ReadableValueHolder<RoomCreateInfo> {}
