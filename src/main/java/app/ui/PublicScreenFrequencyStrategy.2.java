/*
 * Binds PublicScreenFrequencyKey, whose default is 2.0, to EpiDecisionBinding on the channel,
 * parsing floats with ConfigFloatParser.
 */
package app.ui;

public final class PublicScreenFrequencyStrategy extends EpiDecisionBinding<Float> {
    public PublicScreenFrequencyStrategy(com.bytedance.ies.sdk.datachannel.DataChannel dataChannel) {
        super(dataChannel, app.ui.PublicScreenFrequencyKey.INSTANCE, new app.ui.ConfigFloatParser());
    }
}
