/*
 * Connects HotLevelKey to RoomMessageBinder on the channel, decoding integers through
 * EpiFeatureHandler.
 */
package app.ui;

public final class HotLevelStrategy extends RoomMessageBinder<Integer> {
    public HotLevelStrategy(com.bytedance.ies.sdk.datachannel.DataChannel dataChannel) {
        super(dataChannel, app.ui.HotLevelKey.INSTANCE, new app.ui.EpiFeatureHandler<>(new app.ui.IntegerParser()));
    }
}
