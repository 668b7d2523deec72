/*
 * Holds the state of the camera page: its context and scene, the short video context, initialized
 * and released flags, and a voice comment path that starts as an empty string rather than null.
 */
package app.ui;

import android.content.Context;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class CameraPageState {
    public ShortVideoContext videoContext;
    public boolean initialized;
    public boolean released;
    public final Context context;
    public final Scene localScene;
    public String voiceCommentPath;

    static {
        // Loading the class triggers a lookup of the maximum shooting duration, and the returned
        // value is discarded.
        ServiceLocator30.getInstance().getConfig().getMaxDurationResolver().getMaxShootingDuration();
    }

    public CameraPageState(Context context, Scene scene) {
        this.context = context;
        this.localScene = scene;
        this.voiceCommentPath = "";
    }
}
