/*
 * Base SmartTrimStateListener that restores editor state through an EditorTrackController. onShow
 * runs restoreState. restoreSession pauses a playing player, refreshes the frame, then calls the
 * applyAdjustments hook and commits itself when the hook returns false. restoreState asks the
 * editor to restore from controller.restoreKey when needed, logs the outcome, and always clears
 * TrackStateCache when a context exists.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEError;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSPtr;

import java.util.LinkedHashMap;

import kotlin.Pair;

public abstract class EditorRestoreAction implements SmartTrimStateListener {
    public final EditorTrackController controller;

    public EditorRestoreAction(EditorTrackController controller) {
        this.controller = controller;
    }

    @Override
    public void onShow() {
        restoreState();
    }

    @Override
    public void restoreSession() {
        EditorContext editorContext = this.controller.editorContext;
        // Without an editor context nothing is paused, refreshed or committed.
        if (editorContext == null) {
            return;
        }
        if (editorContext.getPlayer().isPlaying()) {
            editorContext.getPlayer().pause(false);
        }
        editorContext.getPlayer().refreshFrame();
        // Subclasses return true to signal they committed on their own; the default false leads to
        // a plain commit here.
        if (!applyAdjustments(editorContext)) {
            EditorUtils.commit(editorContext, false);
        }
    }

    @Override
    public Pair<NLETrackSlot, Long> getSlotPair() {
        return null;
    }

    @Override
    public void onHide() {}

    @Override
    public void showConsoleTime(Pair<? extends NLETrackSlot, Long> pair) {}

    /**
     * The default hook makes no changes, so restoreSession always commits.
     */
    public boolean applyAdjustments(EditorContext editorContext) {
        return false;
    }

    public void restoreState() {
        EditorTrackController controller = this.controller;
        EditorContext editorContext = controller.editorContext;
        if (editorContext != null) {
            boolean hasSnapshot = editorContext.getEditorModule().getNleEditor().LJIIJJI();
            NLEModel model = editorContext.getEditorModule().getNleEditor().LJIIIIZZ();
            VecNLETrackSPtr tracks;
            // The model counts as empty when it is null, its track vector is null, or the vector
            // has size 0.
            boolean empty = model == null || (tracks = model.getTracks()) == null || tracks.size() == 0;
            if (!hasSnapshot || empty) {
                String restoreKey = controller.restoreKey;
                // LJIIL is called with restoreKey only when hasSnapshot is false or the model is
                // empty; any result whose swigValue differs from NLEError.SUCCESS is logged as
                // "restore failed ".
                String message = editorContext.getEditorModule().getNleEditor().LJIIL(restoreKey).swigValue() != NLEError.SUCCESS.swigValue()
                        ? "restore failed "
                        : "restore success";
                AppLogger.info(MusicLogTag.TAG, controller.tag, message);
            }
            ((LinkedHashMap) TrackStateCache.INSTANCE.map).clear();
        }
    }
}
