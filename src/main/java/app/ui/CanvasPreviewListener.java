/*
 * Reacts to each editor change by handing the host's current model to its player session. It then
 * sizes the preview to the surface view and prepares and starts playback. host.playerSession is
 * read again before each step, so a session that is null at one step only skips that step. A model
 * with no tracks leads to no player calls.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEEditorListener;
import com.bytedance.ies.nle.editor_jni.NLEModel;

public final class CanvasPreviewListener extends NLEEditorListener {

    public final NoticeBoardPresenter host;
    public final SurfaceView surfaceView;
    public CanvasPreviewListener(NoticeBoardPresenter host, SurfaceView surfaceView) {
        this.host = host;
        this.surfaceView = surfaceView;
    }
    @Override
    public void onChanged() {
        NLEEditor editor = host.editor;
        // A missing editor, or a null model from it, ends the callback before any player call.
        NLEModel model = editor != null ? editor.LJIIIIZZ() : null;
        if (model == null) {
            return;
        }
        PlayerController playerController;
        if (!model.getTracks().isEmpty()) {
            PlayerSession playerSession = host.playerSession;
            if (playerSession != null) {
                playerSession.setModel(model);
            }
            PlayerSession playerSession2 = host.playerSession;
            if (playerSession2 != null
                    && (playerController = playerSession2.getVolumeController()) != null) {
                playerController.setPreviewSize(ViewSizeUtils.getWidth(surfaceView), ViewSizeUtils.getHeight(surfaceView));
            }
            PlayerSession playerSession3 = host.playerSession;
            if (playerSession3 != null) {
                PlaybackController playbackController = playerSession3.getPlaybackController();
                // A null playback controller returns before prepare, so play is never called
                // without a prepared controller.
                if (playbackController == null) {
                    return;
                }
                playbackController.prepare();
                playbackController.play();
            }
        }
    }
}
