/*
 * Binds IntegerValueKey to EpiServerFeatureBinding on the given channel, parsing values with
 * IntegerParser.
 */
package app.ui;

public final class IntegerValueStrategy extends EpiServerFeatureBinding<Integer> {
    public IntegerValueStrategy(com.bytedance.ies.sdk.datachannel.DataChannel dataChannel) {
        super(dataChannel, app.ui.IntegerValueKey.INSTANCE, new app.ui.IntegerParser());
    }
}
