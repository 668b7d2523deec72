/*
 * Permission result listener for the edit root scene. When the first result is granted, it runs
 * onGranted and stops. Otherwise it shows a toast, un-hides the intermediate view if the player
 * arguments carry switch_mode_hide_intermediate, and resumes playback through the editor session
 * engine's controller. Cancellation does nothing.
 */
package app.ui;

import android.app.Activity;
import android.os.BaseBundle;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProceedGuard implements RequestListener2 {
    public final Activity activity;
    public final EditRootScene scene;
    public final Function0<Unit> onGranted;

    public ProceedGuard(Activity activity, EditRootScene scene, Function0<Unit> onGranted) {
        this.activity = activity;
        this.scene = scene;
        this.onGranted = onGranted;
    }

    @Override
    public final void onPermissionResult(PermissionResult2... results) {
        // An empty results array counts as a denial, so the fallback path runs.
        if (results.length != 0 && results[0].isGranted()) {
            this.onGranted.invoke();
            return;
        }
        Activity activity = this.activity;
        CreativeToastBuilder builder = new CreativeToastBuilder();
        builder.messageRes(R.string.fnp);
        builder.isTuxToastLegacy(true);
        ToastHelper7.show(activity, 3080, builder);
        BaseBundle arguments = scene.getPlayerViewModel().mArguments;
        // The hide is undone only when the scene was opened with this key; the key's value is
        // never read.
        if (arguments != null && arguments.containsKey("switch_mode_hide_intermediate")) {
            scene.getEditorViewModel().setIntermediateHidden(false);
        }
        // Any null link from editor state down to the playback controller skips resuming playback,
        // with no error raised.
        EditorState3 editorState = (EditorState3) scene.getEditorViewModel().getEditorState().getValue();
        if (editorState != null) {
            EditorSession editorSession = NleModelProvider.getSession(editorState);
            if (editorSession != null) {
                EditorEngine engine = editorSession.editorSession;
                if (engine != null) {
                    PlaybackController2 playController = engine.getPlaybackController();
                    if (playController != null) {
                        playController.play();
                    }
                }
            }
        }
    }

    @Override
    public final void onCanceled() {
    }
}
