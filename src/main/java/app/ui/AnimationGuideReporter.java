/*
 * Builds and logs analytics events for an animation guide: one when the guide is shown and one for
 * a user action. Both methods start from shared params created by EventReporter12 with -1L and a
 * (-1, -1) pair, add their own fields, and send the result through EventLogger13.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Pair;

public final class AnimationGuideReporter {
    public static final AnimationGuideReporter INSTANCE = new AnimationGuideReporter();

    public static void reportGuidanceShow(VideoPublishEditModel model, EditorContext2 ctx, boolean fromEditPanel) {
        Pair<Integer, Integer> defaultPair = new Pair<>(-1, -1);
        EventParams7 params = EventReporter12.createParams(-1L, model, ctx, defaultPair);

        // fromEditPanel true gives "edit_panel"; false gives "edit_entrance".
        String showEntrance = fromEditPanel ? "edit_panel" : "edit_entrance";
        params.putString("is_editor_pro", "1");

        // The duration stays null when the context or its player is null, and that null is handed
        // to putLong as is.
        Long duration = null;
        EditPlayer player = null;
        if (ctx != null) {
            player = ctx.getPlayer();
        }
        if (player != null) {
            duration = player.getDuration();
        }
        params.putLong(duration, "creation_duration");

        params.putString("show_entrance", showEntrance);

        EventLogger13.trackEventAll("video_animation_guidance_show", params.params);
    }

    public static void reportAction(VideoPublishEditModel model, EditorContext2 ctx, ClickStartAction action) {
        // Unlike reportGuidanceShow, a null model is skipped silently here; action must be
        // non-null because getValue is called on it.
        if (model == null) {
            return;
        }
        Pair<Integer, Integer> defaultPair = new Pair<>(-1, -1);
        EventParams7 params = EventReporter12.createParams(-1L, model, ctx, defaultPair);

        params.putString("action", action.getValue());

        EventLogger13.trackEventAll("editorpro_animation_guide", params.params);
    }
}
