package app.ui;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene;

/**
 * Scroll listener for the caption list. When the user starts dragging, it pauses the scene and
 * posts the grabber runnable. When the list comes to rest after a drag, it removes that runnable,
 * scrolls back to the selected caption and moves the play state just past that caption's start. It
 * also restores the default state if the drag began in edit-only mode. The isDragging and
 * resumeAfterScroll flags link these two events across calls.
 */
public final class CaptionScrollListener2 extends ScrollListenerBase {
    public final EditCaptionScene editScene;
    public boolean isDragging;
    public boolean resumeAfterScroll;

    public CaptionScrollListener2(EditCaptionScene editCaptionScene) {
        this.editScene = editCaptionScene;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is idle and 1 is dragging; state 2 (settling) does nothing, so isDragging stays
        // set through a fling until the list is idle.
        if (i != 0) {
            // 1: the user started dragging the caption list
            if (i == 1) {
                EditCaptionScene editCaptionScene = this.editScene;
                if (editCaptionScene.isEditOnly) {
                    // Records that edit-only mode was active, so showDefaultState runs once
                    // scrolling ends.
                    this.resumeAfterScroll = true;
                }
                editCaptionScene.pause();
                this.isDragging = true;
                EditCaptionScene editCaptionScene2 = this.editScene;
                SafeHandler handler = editCaptionScene2.mainHandler;
                // The runnable comes from the scene's grabberStateListener holder; removeCallbacks
                // later cancels it only if the holder returns the same instance.
                handler.post((CaptionDragRunnable) editCaptionScene2.grabberStateListener.getValue());
                return;
            }
            return;
        }
        // An idle state that does not follow a drag, such as the initial or a programmatic scroll,
        // is ignored.
        if (this.isDragging) {
            this.isDragging = false;
            EditCaptionScene editCaptionScene3 = this.editScene;
            Handler handler = editCaptionScene3.mainHandler;
            handler.removeCallbacks((CaptionDragRunnable) editCaptionScene3.grabberStateListener.getValue());
            int selectedIndex = this.editScene.subtitleAdapter.getSelectedIndex();
            // -1 means no caption is selected; in that case the list is not scrolled back and the
            // time is not moved.
            if (selectedIndex != -1) {
                EditCaptionScene editCaptionScene4 = this.editScene;
                editCaptionScene4.layoutManager.smoothScrollToPosition(editCaptionScene4.getCaptionRecycler(), new RecyclerViewState(), selectedIndex);
                EditCaptionScene editCaptionScene5 = this.editScene;
                MutableLiveData mutableLiveData = editCaptionScene5.stateLiveData;
                PlayTimeProvider progressHelper = editCaptionScene5.progressHelper;
                CaptionAdapter captionAdapter = editCaptionScene5.subtitleAdapter;
                // The seek time is the selected utterance's start plus 30; for example, a start of
                // 1200 gives 1230, just inside that utterance.
                long startMs = ListProtector.get(captionAdapter.utterances, selectedIndex).getStartMs() + 30;
                progressHelper.getClass();
                mutableLiveData.setValue(CollageStateFactory.createState(startMs));
            }
            if (this.resumeAfterScroll) {
                // The flag is cleared before showDefaultState runs, so the default state is
                // restored only once per drag.
                this.resumeAfterScroll = false;
                this.editScene.showDefaultState();
            }
        }
    }
}
