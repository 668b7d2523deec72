/*
 * An idle-state handler that only passes its data channel and guest model to
 * CountdownStateHandler.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CountdownIdleStateHandler extends CountdownStateHandler {

    public CountdownIdleStateHandler(DataChannel dataChannel, LiveShowGuestModel model) {
        super(dataChannel, model);
    }
}
