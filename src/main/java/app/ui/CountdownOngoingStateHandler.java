/*
 * An ongoing-state handler that only passes its data channel and base model to
 * CountdownStateHandler.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CountdownOngoingStateHandler extends CountdownStateHandler {

    public CountdownOngoingStateHandler(DataChannel dataChannel, LiveShowBaseModel model) {
        super(dataChannel, model);
    }
}
