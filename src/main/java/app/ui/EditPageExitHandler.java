/*
 * Sync task and page callback run while the edit page is being left. Each sync phase marks the
 * store as about to exit, clears the selected track and passes a null track to the timeline
 * editor. Rendering also sets both track flags to false afterwards. On save, the music
 * controller's enabled state is recorded on the main track.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider;

public final class EditPageExitHandler implements EditPageCallback, EditSyncTask {

    public final TimelineEditor2 timelineEditor;

    public EditPageExitHandler(TimelineEditor2 timelineEditor) {
        this.timelineEditor = timelineEditor;
    }

    @Override
    public final void prepareSync(SyncContext rendererContext) {
        applySync(rendererContext);
    }

    @Override
    public final void renderFromSync(SyncContext rendererContext) {
        applySync(rendererContext);
        // Runs after applySync, so the flags are cleared only after the selection is.
        this.timelineEditor.setTrackFlags(false, false);
    }

    @Override
    public final void applySync(SyncContext rendererContext) {
        EditorContext2 iEditorContext = rendererContext.editApi;
        // Without an editor context nothing is marked, cleared or passed to the timeline, though
        // rendering still clears the flags.
        if (iEditorContext == null) {
            return;
        }
        iEditorContext.getStore().put(Boolean.TRUE, "about_to_exit_edit_page", false);
        // A selection wrapping null replaces the current track selection.
        iEditorContext.getStore().put(new SelectedTrackData(null), "selected_nle_track", false);

        this.timelineEditor.addTrack(null, false, false);
    }

    @Override
    public final void syncStickerPointSwitch(SaveRequest2 saveRequest) {
        NLEModel nleModel = saveRequest.getNleModel();

        // Nothing is written when the request has no model, or when the model has no main track.
        if (nleModel == null) {
            return;
        }

        EditModelProvider.Companion.getClass();
        MusicController musicController = EditModelHolder.getEditModelProvider().getMusicController();

        NLENode mainTrack = nleModel.getMainTrack();
        if (mainTrack != null) {
            // Stored as the string "true" or "false"; a missing controller records "false".
            mainTrack.setExtra("ep_stick_point_switch", String.valueOf(musicController != null ? musicController.isEnabled() : false));
        }
    }

}
