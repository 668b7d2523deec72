/*
 * Reacts to a boolean file check. When the result is false, it shows a toast on the scene's
 * activity and logs the missing file name together with the full file list.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PipMissingCallback implements BoolCallback {

    public final Scene scene;
    public final String fileName;
    public final List<String> files;

    @Override // app.ui.BoolCallback
    public final void onResult(Object result) {
        // Only a Boolean false goes on; null, a non-Boolean value or true all return without any
        // effect.
        if (result == null || !(result instanceof Boolean) || (Boolean) result) {
            return;
        }
        Scene scene = this.scene;
        String fileName = this.fileName;
        List<String> files = this.files;
        Activity activity = scene.mActivity;
        // Without an attached activity, both the toast and the log line are skipped.
        if (activity != null) {
            CreativeToastBuilder create = new CreativeToastBuilder();
            create.messageRes(R.string.twt);
            ToastHelper.show(activity, 1040, create);
            AppLogger.log("video", StringBuilderPool.release(StringBuilderPool.acquire()
                    .append("video/pip file not exist: ").append(fileName).append("; total files: ").append(files)));
        }
    }

    /**
     * The HostScene is stored as a plain Scene, since only its activity is read later.
     */
    public PipMissingCallback(HostScene hostScene, String fileName, List files) {
        this.scene = hostScene;
        this.fileName = fileName;
        this.files = files;
    }
}
