/*
 * Ties a caption list's scrolling to video playback in an inline caption fragment. When the user
 * starts dragging, it pauses a playing player, remembers that it did so, and posts the fragment's
 * scroll-sync task, which keeps highlighting captions while the list moves. When scrolling goes
 * idle after such a drag, it stops that task, smoothly scrolls to the adapter's selected caption,
 * seeks the player to that caption's start, and resumes playback if it was paused here. The two
 * flags carry state from the drag callback to the idle callback, so an idle state with no
 * preceding drag does nothing.
 */
package app.ui;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFragment;

public final class CaptionScrollListener extends RecyclerScrollListener {
    public final InlineCaptionFragment fragment;
    /**
     * True from a drag start until the next idle state; a settling phase in between leaves it set,
     * so a fling still ends in the seek.
     */
    public boolean syncing;
    /**
     * Records that this listener paused a playing player, so only playback it stopped is resumed
     * at idle.
     */
    public boolean wasPlaying;

    public CaptionScrollListener(InlineCaptionFragment inlineCaptionFragment) {
        this.fragment = inlineCaptionFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        ToolsLog.debug(LogTag.LOG_TAG, "InlineCaptionFragment -> onScrollStateChanged");
        // State 0 is idle and 1 is dragging; state 2, settling, falls through both branches and
        // changes nothing.
        if (newState != 0) {
            if (newState == 1) {
                // Dragging started: pause playback and start syncing the highlighted caption
                EditorContext editorContext = this.fragment.editorSession;
                if (editorContext != null) {
                    EditPlayer player = editorContext.getPlayer();
                    // Only a playing player is paused, so wasPlaying stays false when playback was
                    // already stopped.
                    if (player != null && player.isPlaying()) {
                        this.wasPlaying = true;
                        EditorContext pausingContext = this.fragment.editorSession;
                        if (pausingContext != null) {
                            EditPlayer pausingPlayer = pausingContext.getPlayer();
                            if (pausingPlayer != null) {
                                pausingPlayer.pause(false);
                            }
                        }
                    }
                }
                // The sync task reposts itself on the handler, so once posted it keeps running
                // until the idle branch removes it.
                this.syncing = true;
                InlineCaptionFragment inlineCaptionFragment = this.fragment;
                SafeHandler safeHandler = inlineCaptionFragment.handler;
                if (safeHandler == null) {
                    safeHandler = null;
                }
                safeHandler.post((ScrollSyncRunnable) inlineCaptionFragment.scrollSyncRunnable.getValue());
            }
        } else if (this.syncing) {
            // Scrolling stopped: settle on the selected caption and seek the player to it
            this.syncing = false;
            InlineCaptionFragment stoppedFragment = this.fragment;
            Handler handler = stoppedFragment.handler;
            Handler syncHandler = handler == null ? null : handler;
            // Removing the pending callback ends the repost loop started on drag, so the selected
            // index no longer changes while the scroll and seek use it.
            syncHandler.removeCallbacks((ScrollSyncRunnable) stoppedFragment.scrollSyncRunnable.getValue());
            CaptionAdapter captionAdapter = this.fragment.captionAdapter;
            // -1 means no caption is selected, in which case neither the scroll nor the seek
            // happens.
            int selectedIndex = (captionAdapter == null ? null : captionAdapter).getSelectedIndex();
            if (selectedIndex != -1) {
                InlineCaptionFragment scrollingFragment = this.fragment;
                RecyclerView.LayoutManager layoutManager = scrollingFragment.layoutManager;
                RecyclerView.LayoutManager targetLayoutManager = layoutManager == null ? null : layoutManager;
                HashTagRecyclerView captionRecyclerView = scrollingFragment.recyclerView;
                targetLayoutManager.smoothScrollToPosition(captionRecyclerView == null ? null : captionRecyclerView, new RecyclerState(), selectedIndex);
                StringBuilder builder = StringBuilderCache.acquire().append("InlineCaptionFragment -> position = ").append(selectedIndex).append(", seekPosition = ");
                CaptionAdapter logAdapter = this.fragment.captionAdapter;
                // A missing utterance at the index is logged as null instead of a start time.
                CaptionUtterance utterance = (CaptionUtterance) ListUtils.getItem(selectedIndex, (logAdapter == null ? null : logAdapter).utterances);
                ToolsLog.debug(LogTag.LOG_TAG, StringBuilderCache.release(builder.append(utterance != null ? Long.valueOf(utterance.getStartTime()) : null)));
                EditorContext seekContext = this.fragment.editorSession;
                if (seekContext != null) {
                    EditPlayer seekPlayer = seekContext.getPlayer();
                    if (seekPlayer != null) {
                        CaptionAdapter seekAdapter = this.fragment.captionAdapter;
                        CaptionUtterance seekUtterance = (CaptionUtterance) ListUtils.getItem(selectedIndex, (seekAdapter != null ? seekAdapter : null).utterances);
                        // The target is 30000 plus the start time times 1000: a caption starting
                        // at 2500 seeks to 2,530,000, and a missing utterance seeks to 30000.
                        seekPlayer.seekTo(30000 + (seekUtterance != null ? seekUtterance.getStartTime() : 0L) * 1000, NoOpIntListener.INSTANCE);
                    }
                }
            }
            // Resuming comes after the seek, so playback continues from the new position. When no
            // caption is selected, playback still resumes where it was paused.
            if (this.wasPlaying) {
                this.wasPlaying = false;
                EditorContext resumeContext = this.fragment.editorSession;
                if (resumeContext != null) {
                    EditPlayer resumePlayer = resumeContext.getPlayer();
                    if (resumePlayer != null) {
                        resumePlayer.setPaused(false);
                    }
                }
            }
        }
    }
}
