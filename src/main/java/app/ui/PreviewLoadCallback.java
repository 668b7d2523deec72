/*
 * Reports the outcome of loading a preview image to the scene: success sends the first-frame flag
 * and the time elapsed since startTime, failure sends false and a duration of 0.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.preview.PreviewImageScene;

public final class PreviewLoadCallback extends ImageLoadListener {
    public final PreviewImageScene scene;
    public final long startTime;

    public PreviewLoadCallback(PreviewImageScene scene, long startTime) {
        super();
        this.scene = scene;
        this.startTime = startTime;
    }

    @Override
    public final void onLoadSucceeded(String url, Object result, Animatable animatable) {
        scene.reportFirstFrame(true);
        // startTime must come from SystemClock.elapsedRealtime for this difference to be
        // meaningful.
        PreviewImageScene.reportLoadResult(SystemClock.elapsedRealtime() - startTime, true);
    }

    @Override
    public final void onLoadFailed(String url, Throwable throwable) {
        scene.reportFirstFrame(false);
        PreviewImageScene.reportLoadResult(0L, false);
    }
}
