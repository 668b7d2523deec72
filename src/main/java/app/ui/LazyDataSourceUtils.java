/*
 * Chooses between immediate and lazy data sources for the edit page. resolveMode derives a
 * RegisterMode2 from the lazy-edit check, the select methods return the lazy or the immediate
 * source for that mode, and createEditReadyObservable builds the readiness state for lazy edits.
 */
package app.ui;

import com.bytedance.als.StateHolder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Pair;

public final class LazyDataSourceUtils {
    /**
     * A lazy edit model overrides any given mode, and z picks FORCE_LAZY over LAZY. Otherwise the
     * given mode is kept, with null becoming IMMEDIATE.
     */
    public static final RegisterMode2 resolveMode(VideoPublishEditModel videoPublishEditModel, RegisterMode2 registerMode2, boolean z) {
        if (CanvasHelper.isLazyEdit(videoPublishEditModel)) {
            return z ? RegisterMode2.FORCE_LAZY : RegisterMode2.LAZY;
        }
        return registerMode2 == null ? RegisterMode2.IMMEDIATE : registerMode2;
    }

    // Builds the signal that marks the edit page as ready for the given stage; the delay grows per stage.
    public static final StateHolder createEditReadyObservable(PairedStateCache pairedStateCache, VideoPublishEditModel videoPublishEditModel, EditEventSource editEventSource, EditEventSource editEventSource2, EditReadyStage editReadyStage, EditRootScene editRootScene) {
        // Non-lazy edits get null, so callers must handle a missing signal.
        if (!CanvasHelper.isLazyEdit(videoPublishEditModel)) {
            return null;
        }
        switch (editReadyStage) {
            // P0 to P2 each link the first source's frame-available event with the second source's
            // UI first frame and differ only in delay: 0, 500 and 1000.
            case P0:
                return pairedStateCache.getLinkedState(new Pair<>(EditEventType2.EDIT_VIDEO_FRAME_AVAILABLE, editEventSource), new Pair<>(ErrorPayload2.UI_FIRST_FRAME, editEventSource2), 0L, editRootScene);
            case P1:
                return pairedStateCache.getLinkedState(new Pair<>(EditEventType2.EDIT_VIDEO_FRAME_AVAILABLE, editEventSource), new Pair<>(ErrorPayload2.UI_FIRST_FRAME, editEventSource2), 500L, editRootScene);
            case P2:
                return pairedStateCache.getLinkedState(new Pair<>(EditEventType2.EDIT_VIDEO_FRAME_AVAILABLE, editEventSource), new Pair<>(ErrorPayload2.UI_FIRST_FRAME, editEventSource2), 1000L, editRootScene);
            case P_BACK_TO_EDIT:
                // Back-to-edit ignores the first source and reads only BACK_TO_EDIT_END from the
                // second.
                return editEventSource2.stateOf(ErrorPayload2.BACK_TO_EDIT_END);
            default:
                throw new NoWhenBranchException();
        }
    }

    public static final LiveDataSourceAdapter selectDataSource(StateHolder state, RegisterMode2 mode, LiveDataSourceAdapter lazy) {
        if (mode == RegisterMode2.LAZY || mode == RegisterMode2.FORCE_LAZY) {
            return lazy;
        }
        return state;
    }

    public static final LiveDataSourceAdapter selectDataSourceForEdit(StateHolder state, VideoPublishEditModel editModel, RegisterMode2 mode, StateHolder lazy) {
        if (mode == RegisterMode2.LAZY || mode == RegisterMode2.FORCE_LAZY) {
            // Example: mode LAZY with a non-lazy edit model returns the lazy holder, while with a
            // lazy edit model it returns state.
            return CanvasHelper.isLazyEdit(editModel) ? state : lazy;
        }
        return state;
    }
}
