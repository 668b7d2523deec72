/*
 * Concrete BaseCountdownChannel that adds nothing, so it registers, dispatches and releases
 * exactly as the base class does.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DefaultCountdownChannel extends BaseCountdownChannel {
    public DefaultCountdownChannel(DataChannel dataChannel, CountdownCallback5 countdownCallback) {
        super(dataChannel, countdownCallback);
    }
}
