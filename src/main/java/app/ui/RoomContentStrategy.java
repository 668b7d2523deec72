/*
 * Binds RoomContentKey to RoomMessageBinder through EpiFeatureHandler, with GuideTaskCallback in
 * the slot where the other binders pass a parser.
 */
package app.ui;

public final class RoomContentStrategy extends RoomMessageBinder<String> {
    public RoomContentStrategy(com.bytedance.ies.sdk.datachannel.DataChannel dataChannel) {
        super(dataChannel, app.ui.RoomContentKey.INSTANCE, new app.ui.EpiFeatureHandler<>(new app.ui.GuideTaskCallback()));
    }
}
