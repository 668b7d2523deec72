package app.ui;

import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene;

/**
 * Logs network changes in the caption scene and updates icon dimming: always dimmed on disconnect,
 * and set from canRecord on reconnect.
 */
public final class NetworkStateListener2 implements NetworkStateCallback {
    public final EditCaptionScene scene;

    public NetworkStateListener2(EditCaptionScene editCaptionScene) {
        this.scene = editCaptionScene;
    }

    @Override
    public final void onNetDisconnected() {
        ToolsLog.info(EditLogTag.TAG, "EditCaptionScene -> onNetDisConnect");
        this.scene.setIconsDimmed(true);
    }

    @Override
    public final void onNetConnected() {
        ToolsLog.info(EditLogTag.TAG, "EditCaptionScene -> onNetConnected");
        // The dim flag takes canRecord's value as is, so icons are dimmed after reconnecting
        // whenever canRecord returns true.
        this.scene.setIconsDimmed(this.scene.canRecord());
    }
}
