/*
 * Connects RemoveFoldHeightKey to EpiServerFeatureBinding on the given channel, taking float
 * values from ConfigFloatParser.
 */
package app.ui;

public final class RemoveFoldHeightStrategy extends EpiServerFeatureBinding<Float> {
    public RemoveFoldHeightStrategy(com.bytedance.ies.sdk.datachannel.DataChannel dataChannel) {
        super(dataChannel, app.ui.RemoveFoldHeightKey.INSTANCE, new app.ui.ConfigFloatParser());
    }
}
