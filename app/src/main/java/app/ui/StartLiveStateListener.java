/*
 * Page handler that also gets go-live callbacks: state entry and try mode with a channel and int,
 * plus ready, start, stop and error codes.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface StartLiveStateListener extends PageHandler {
    void onEnterState(DataChannel dataChannel, int i);

    void onError(int i);

    void onReady();

    void onStartLive();

    void onStopped();

    void onTryMode(DataChannel dataChannel, int i);
}
