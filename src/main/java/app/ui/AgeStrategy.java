/*
 * Wires AgeKey into RoomMessageBinder for the given channel, with values decoded as integers
 * through EpiFeatureHandler.
 */
package app.ui;

public final class AgeStrategy extends RoomMessageBinder<Integer> {
    public AgeStrategy(com.bytedance.ies.sdk.datachannel.DataChannel dataChannel) {
        super(dataChannel, app.ui.AgeKey.INSTANCE, new app.ui.EpiFeatureHandler<>(new app.ui.IntegerParser()));
    }
}
