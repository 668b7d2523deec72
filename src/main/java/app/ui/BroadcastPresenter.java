/*
 * Contract for a broadcast screen presenter covering fragment attachment, data channel binding,
 * preview, effects, audio muting, camera switching and stopping the live session.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.google.gson.n;

public interface BroadcastPresenter {
    void attachFragment(Fragment fragment, DataChannel dataChannel);
    void applyEffect(DataChannel dataChannel, LiveEffect effect, String s, n gson);
    void bindDataChannel(DataChannel dataChannel);
    void prepareLive();
    void release(boolean b);
    void setAudioMuted(boolean muted);
    void setDataChannel(DataChannel dataChannel);
    void setPreviewMuted(boolean muted);
    void showExitDialog();
    void startPreview();
    void stopLive();
    void switchCamera();
}
