/*
 * No-argument function that, on every call, looks up the room data channel in the global
 * data-channel registry, keyed by the RoomChannel class.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;

import kotlin.jvm.internal.Lambda;

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.jvm.functions.Function0;

public final class DataChannelLookup extends Lambda implements Function0 {
    public DataChannelLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DataChannelGlobal.INSTANCE.get(RoomChannel.class);
    }
}
