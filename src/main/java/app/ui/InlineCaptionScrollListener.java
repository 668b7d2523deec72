/*
 * Scroll listener for caption lists that pauses playback while the user drags the list and seeks
 * the player to the selected caption once scrolling stops. The kind passed to the constructor
 * selects the handler: 0 treats target as an InlineCaptionFragment, 1 as a CaptionListPanel, and
 * any other value falls back to the base listener. Both handlers run one cycle on the target: a
 * drag sets its isUserScrolling flag and replaces its stored job with a new lifecycle-scoped
 * coroutine; the next idle state clears the flag, cancels that job, calls syncCurrentPosition and
 * seeks. The listener's own wasPlaying flag records that a drag paused playback.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFragment;

import java.util.ArrayList;

import kotlinx.coroutines.JobSupport;

public class InlineCaptionScrollListener extends ScrollListenerBase {
    /**
     * Cast on every event to the type chosen by kind, so a target of the wrong type fails with a
     * ClassCastException.
     */
    public Object target;
    public final int kind;
    /**
     * Set to true when a drag pauses a playing player; this class never resets it, and the
     * listener itself is handed to the seek callback.
     */
    public boolean wasPlaying;

    public InlineCaptionScrollListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
        super();
    }

    public static final void onScrollStateChanged0(InlineCaptionScrollListener inlineCaptionScrollListener, RecyclerView recyclerView, int i) {
        CaptionAdapter captionAdapter = null;
        // State 0 is RecyclerView's idle state and 1 its dragging state; any other state, such as
        // settling, does nothing here.
        if (i != 0) {
            // Drag handling runs only while the fragment has scrollSyncEnabled set.
            if (i == 1 && ((InlineCaptionFragment) inlineCaptionScrollListener.target).scrollSyncEnabled) {
                EditorContext editorContext = ((InlineCaptionFragment) inlineCaptionScrollListener.target).editorContext;
                if (editorContext != null) {
                    EditPlayer player = editorContext.getPlayer();
                    // Pauses only a playing player, so a drag that starts while paused leaves
                    // wasPlaying unchanged.
                    if (player != null && player.isPlaying()) {
                        inlineCaptionScrollListener.wasPlaying = true;
                        EditorContext editorContext2 = ((InlineCaptionFragment) inlineCaptionScrollListener.target).editorContext;
                        if (editorContext2 != null) {
                            EditPlayer player2 = editorContext2.getPlayer();
                            if (player2 != null) {
                                player2.pause(false);
                            }
                        }
                    }
                }
                InlineCaptionFragment inlineCaptionFragment = (InlineCaptionFragment) inlineCaptionScrollListener.target;
                inlineCaptionFragment.isUserScrolling = true;
                // Cancels the job from an earlier drag before storing the new one, so scrollJob
                // always refers to the latest launch.
                JobSupport job = inlineCaptionFragment.scrollJob;
                if (job != null) {
                    job.cancel(null);
                }
                InlineCaptionFragment inlineCaptionFragment2 = (InlineCaptionFragment) inlineCaptionScrollListener.target;
                inlineCaptionFragment2.scrollJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(inlineCaptionFragment2), null, null, new InlineCaptionScrollSuspendLambda((InlineCaptionFragment) inlineCaptionScrollListener.target, null), 3);
            }
        } else if (((InlineCaptionFragment) inlineCaptionScrollListener.target).isUserScrolling) {
            // Reached only when the fragment recorded a drag, so idle states with no preceding
            // drag are ignored.
            InlineCaptionFragment inlineCaptionFragment3 = (InlineCaptionFragment) inlineCaptionScrollListener.target;
            inlineCaptionFragment3.isUserScrolling = false;
            JobSupport job2 = inlineCaptionFragment3.scrollJob;
            if (job2 != null) {
                job2.cancel(null);
            }
            ((InlineCaptionFragment) inlineCaptionScrollListener.target).syncCurrentPosition();
            CaptionAdapter captionAdapter2 = ((InlineCaptionFragment) inlineCaptionScrollListener.target).captionAdapter;
            int selectedIndex = (captionAdapter2 == null ? null : captionAdapter2).getSelectedIndex();
            CaptionAdapter captionAdapter3 = ((InlineCaptionFragment) inlineCaptionScrollListener.target).captionAdapter;
            ArrayList<CaptionUtterance> arrayList = (captionAdapter3 != null ? captionAdapter3 : captionAdapter).utterances;
            // Seeks only when the selected index lies inside the utterance list; an empty list or
            // an index of -1 skips the seek.
            if (arrayList != null && !arrayList.isEmpty() && selectedIndex >= 0 && selectedIndex < arrayList.size()) {
                EditorContext editorContext3 = ((InlineCaptionFragment) inlineCaptionScrollListener.target).editorContext;
                if (editorContext3 != null) {
                    EditPlayer player3 = editorContext3.getPlayer();
                    if (player3 != null) {
                        // Seek target is the caption's start time times 1000 plus 30000, so a
                        // start time of 2 gives 2000 + 30000 = 32000; the callback gets this
                        // listener, the fragment and the value 0.
                        player3.seekTo(ListProtector.get(arrayList, selectedIndex).getStartTime() * 1000 + 30000, new CallbackDispatcher(inlineCaptionScrollListener, (InlineCaptionFragment) inlineCaptionScrollListener.target, 0));
                    }
                }
            }
        }
    }

    /**
     * Same drag-then-idle cycle as onScrollStateChanged0, for a CaptionListPanel, gated by its
     * isInitialized flag and reaching the player through getPlayerHolder.
     */
    public static final void onScrollStateChanged1(InlineCaptionScrollListener inlineCaptionScrollListener, RecyclerView recyclerView, int i) {
        if (i != 0) {
            if (i == 1) {
                CaptionListPanel captionListPanel = (CaptionListPanel) inlineCaptionScrollListener.target;
                if (captionListPanel.isInitialized) {
                    EditPlayer player = captionListPanel.getPlayerHolder().getPlayer();
                    // With no player the drag is ignored entirely: isUserScrolling is not set and
                    // no job is launched.
                    if (player == null) {
                        return;
                    }
                    if (player.isPlaying()) {
                        inlineCaptionScrollListener.wasPlaying = true;
                        player.pause(false);
                    }
                    CaptionListPanel captionListPanel2 = (CaptionListPanel) inlineCaptionScrollListener.target;
                    captionListPanel2.isUserScrolling = true;
                    JobSupport job = captionListPanel2.stateHolder;
                    if (job != null) {
                        job.cancel(null);
                    }
                    CaptionListPanel captionListPanel3 = (CaptionListPanel) inlineCaptionScrollListener.target;
                    captionListPanel3.stateHolder = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(captionListPanel3), null, null, new ScrollStateChangedSuspendLambda((CaptionListPanel) inlineCaptionScrollListener.target, null), 3);
                    return;
                }
                return;
            }
            return;
        }
        CaptionListPanel captionListPanel4 = (CaptionListPanel) inlineCaptionScrollListener.target;
        CaptionAdapter captionAdapter = captionListPanel4.captionAdapter;
        // Needs an adapter as well as a recorded drag; with a null adapter the flag stays set
        // until a later idle state finds one.
        if (captionAdapter != null && captionListPanel4.isUserScrolling) {
            captionListPanel4.isUserScrolling = false;
            JobSupport job2 = captionListPanel4.stateHolder;
            if (job2 != null) {
                job2.cancel(null);
            }
            ((CaptionListPanel) inlineCaptionScrollListener.target).syncCurrentPosition();
            int selectedIndex2 = captionAdapter.getSelectedIndex();
            ArrayList<CaptionUtterance> arrayList2 = captionAdapter.utterances;
            if (arrayList2 != null && !arrayList2.isEmpty() && selectedIndex2 >= 0 && selectedIndex2 < arrayList2.size()) {
                EditPlayer player2 = ((CaptionListPanel) inlineCaptionScrollListener.target).getPlayerHolder().getPlayer();
                if (player2 != null) {
                    // Same seek target as the fragment path, but the callback receives the player
                    // and the value 4.
                    player2.seekTo(ListProtector.get(arrayList2, selectedIndex2).getStartTime() * 1000 + 30000, new CallbackDispatcher(inlineCaptionScrollListener, player2, 4));
                }
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.kind) {
            case 0:
                onScrollStateChanged0(this, recyclerView, i);
                return;
            case 1:
                onScrollStateChanged1(this, recyclerView, i);
                return;
            default:
                super.onScrollStateChanged(recyclerView, i);
                return;
        }
    }
}
