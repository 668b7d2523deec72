package com.bytedance.android.live.liveinteract.api;

import app.ui.WritableValueHolder;

/**
 * The data channel key under which a multi-guest live room keeps its RTC layout: the layout event
 * that the link-mic feed writes on each layout change and that the room's elements observe. The
 * event's class is in no file of the build, so the value stands as an object.
 */
public final class MultiLiveRTCLayoutChannel extends WritableValueHolder<Object> {
}
