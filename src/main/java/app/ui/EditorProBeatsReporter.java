/*
 * Logs four editor analytics events: undo or redo, previous or next beat navigation, beat add or
 * delete, and sound sync mode updates. Each method builds params through EventReporter12 with -1L
 * and a (-1, -1) pair. It marks whether the edit model came from a create template as "1" or "0",
 * sets an editor flag, adds one event-specific field, and sends the params through EventLogger13.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Pair;

public final class EditorProBeatsReporter {
    public static final void reportUndoRedo(
            VideoPublishEditModel editModel, EditorContext2 route, boolean isUndo) {

        Pair<Integer, Integer> cameraParams = new Pair<>(-1, -1);
        EventParams7 params = EventReporter12.createParams(-1L, editModel, route, cameraParams);

        // Reads through creativeModel and pugcTemplateData without null checks, so editModel and
        // both nested objects must be non-null in every method here.
        boolean fromTemplate = (editModel.creativeModel.pugcTemplateData.isFromCreateTemplate == true);

        params.putString("type", isUndo ? "undo" : "redo");
        params.putString("is_from_create_template", fromTemplate ? "1" : "0");
        // This event uses the key is_editorpro_beats, while the other three methods use
        // is_editor_pro.
        params.putString("is_editorpro_beats", "1");
        EventLogger13.trackEventAll("click_edit_recall", params.params);
    }

    public static final void reportLastNextBeats(
            VideoPublishEditModel editModel, EditorContext2 route, String navDirection) {

        Pair<Integer, Integer> cameraParams = new Pair<>(-1, -1);
        EventParams7 params = EventReporter12.createParams(-1L, editModel, route, cameraParams);

        boolean fromTemplate = (editModel.creativeModel.pugcTemplateData.isFromCreateTemplate == true);

        params.putString("is_from_create_template", fromTemplate ? "1" : "0");
        params.putString("is_editor_pro", "1");
        // navDirection is logged verbatim, so callers decide the exact type string.
        params.putString("type", navDirection);
        EventLogger13.trackEventAll("click_last_next_beats", params.params);
    }

    public static final void reportBeatsClick(
            int isAdd, VideoPublishEditModel editModel, EditorContext2 route) {

        Pair<Integer, Integer> cameraParams = new Pair<>(-1, -1);
        EventParams7 params = EventReporter12.createParams(-1L, editModel, route, cameraParams);

        boolean fromTemplate = (editModel.creativeModel.pugcTemplateData.isFromCreateTemplate == true);

        params.putString("is_from_create_template", fromTemplate ? "1" : "0");
        params.putString("is_editor_pro", "1");
        // isAdd is logged as its decimal string, for example 1 becomes "1".
        params.putString("is_add_or_delete", String.valueOf(isAdd));
        EventLogger13.trackEventAll("auto_beats_click", params.params);
    }

    public static final void reportSoundSyncUpdate(
            int syncMode, VideoPublishEditModel editModel, EditorContext2 route) {

        Pair<Integer, Integer> cameraParams = new Pair<>(-1, -1);
        EventParams7 params = EventReporter12.createParams(-1L, editModel, route, cameraParams);

        boolean fromTemplate = (editModel.creativeModel.pugcTemplateData.isFromCreateTemplate == true);

        params.putString("is_from_create_template", fromTemplate ? "1" : "0");
        params.putString("is_editor_pro", "1");
        // syncMode is logged as its decimal string, for example 2 becomes "2".
        params.putString("type", String.valueOf(syncMode));
        EventLogger13.trackEventAll("update_sound_sync_click", params.params);
    }
}
