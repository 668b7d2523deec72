/*
 * Holds five unrelated jobs in one Runnable with four untyped slots, l0 to l3, picked by $t. The
 * jobs build the audience end page hybrid view, reveal text one word per step, place a banner
 * pointer under an anchor view, and attach an observer to a DataChannel's live data, plain in case
 * 3 and sticky in case 4. The meaning of each slot depends on $t, so callers must pass objects in
 * the order the chosen path casts them. Each run$ method wraps its job in TraceLogger calls and
 * rethrows only errors ExceptionFilter.isIgnorable rejects.
 */
package Y;

import app.ui.AudienceEndState;
import common.DelayRange;
import common.ExceptionFilter;
import common.LiveLogger;
import app.ui.LiveUtils;
import app.ui.MainThreadHandler;
import common.PreviewBannerArenaView;
import common.RandomSource;
import common.RangeUtils;
import common.RtlUtils;
import app.ui.TraceLogger;
import common.ViewUtils;
import common.WordAnimationListener;
import common.WordAnimationState;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.NextLiveData;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ARunnableS14S0400000_6 implements Runnable {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;

    /**
     * No types are checked here. Case 0 expects state, hybrid service, context, fragment; case 1
     * state, text view, listener, delay range; case 2 container, anchor, arena view, callback;
     * cases 3 and 4 channel, owner, key class, observer.
     */
    public ARunnableS14S0400000_6(Object o0, Object o1, Object o2, Object o3, int i) {
        $t = i;
        l0 = o0;
        l1 = o1;
        l2 = o2;
        l3 = o3;
    }

    public static final void run$0(ARunnableS14S0400000_6 runnable) {
        TraceLogger.begin("LiveNewAudienceEndFragmentV2@97bd.initEndPageLynxIfNeed$1");
        try {
            runnable.initEndPageLynx();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveNewAudienceEndFragmentV2@97bd.initEndPageLynxIfNeed$1");
    }

    public static final void run$1(ARunnableS14S0400000_6 runnable) {
        TraceLogger.begin("LiveAiTextByWordsAnimator@4ca5.animateTextByWords$1");
        try {
            runnable.animateNextWord();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveAiTextByWordsAnimator@4ca5.animateTextByWords$1");
    }

    public static final void run$2(ARunnableS14S0400000_6 runnable) {
        TraceLogger.begin("PreviewBannerArenaView@9140.pointToAnchorView$1");
        try {
            runnable.pointToAnchorView();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("PreviewBannerArenaView@9140.pointToAnchorView$1");
    }

    public static final void run$3(ARunnableS14S0400000_6 runnable) {
        TraceLogger.begin("DataChannel@9cba.observe$1$1");
        try {
            DataChannel channel = (DataChannel) runnable.l0;
            LifecycleOwner owner = (LifecycleOwner) runnable.l1;
            Class key = (Class) runnable.l2;
            Function1 observer = (Function1) runnable.l3;
            // A non-null owner wins. With a null owner the channel's lifecycleOwner is used; if
            // that is also null, or no live data exists for the key, nothing is observed.
            if (owner != null) {
                NextLiveData data = (NextLiveData) channel.findLiveData(key);
                if (data != null) {
                    data.observe(owner, observer, false);
                }
            } else {
                // Fall back to the channel's own lifecycle owner.
                LifecycleOwner channelOwner = channel.lifecycleOwner;
                if (channelOwner != null) {
                    NextLiveData data = (NextLiveData) channel.findLiveData(key);
                    if (data != null) {
                        data.observe(channelOwner, observer, false);
                    }
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("DataChannel@9cba.observe$1$1");
    }

    public static final void run$4(ARunnableS14S0400000_6 runnable) {
        TraceLogger.begin("DataChannel@9cba.observeSticky$1$1");
        try {
            DataChannel channel = (DataChannel) runnable.l0;
            LifecycleOwner owner = (LifecycleOwner) runnable.l1;
            Class key = (Class) runnable.l2;
            Function1 observer = (Function1) runnable.l3;
            if (owner != null) {
                NextLiveData data = (NextLiveData) channel.findLiveData(key);
                if (data != null) {
                    // This true, against false in run$3, is the only difference between the sticky
                    // and plain paths.
                    data.observe(owner, observer, true);
                }
            } else {
                LifecycleOwner channelOwner = channel.lifecycleOwner;
                if (channelOwner != null) {
                    NextLiveData data = (NextLiveData) channel.findLiveData(key);
                    if (data != null) {
                        data.observe(channelOwner, observer, true);
                    }
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("DataChannel@9cba.observeSticky$1$1");
    }

    // Creates the end page hybrid view once; the pending flag is always cleared.
    public final void initEndPageLynx() {
        LiveNewAudienceEndFragmentV2 fragment = (LiveNewAudienceEndFragmentV2) this.l3;
        // Builds only while the fragment is added, has a view and has no end page view yet. A
        // repeat call after success just clears the pending flag.
        if (fragment.isAdded() && fragment.getView() != null && fragment.endPageLynxView == null) {
            try {
                String schema = fragment.getEndPageSchema(((AudienceEndState) l0).endPageData);
                LiveLogger.info("endPageSchema", schema);
                if (TextUtils.isEmpty(schema)) {
                    // TextUtils.isEmpty treats null and "" alike, so either case skips view
                    // creation and gives the container visibility 8, the value of View.GONE.
                    LiveUtils.setVisibility(8, fragment.endPageContainer);
                } else {
                    fragment.endPageLynxView = ((IHybridContainerService) l1)
                            .createHybridView((Context) l2, schema, fragment.getViewLifecycleOwner(), true, null);
                    LiveUtils.setVisible(fragment.endPageContainer);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the view fills the container's
                    // width and wraps its own height.
                    fragment.endPageContainer.addView(fragment.endPageLynxView, new ViewGroup.LayoutParams(-1, -2));
                }
            } catch (Throwable e) {
                // Creation failures are logged, not rethrown, so run$0's filter never sees them.
                LiveLogger.error("LiveNewAudienceEndFragmentV2", "initEndPageLynxIfNeed error", e);
            } finally {
                fragment.endPageLynxPending = false;
            }
            return;
        }
        fragment.endPageLynxPending = false;
    }

    // Reveals the next word and schedules the following step after a random delay.
    public final void animateNextWord() {
        WordAnimationState state = (WordAnimationState) this.l0;
        // One word per call: with three spans, calls at wordIndex 0, 1 and 2 reveal one span each,
        // and the fourth call finds 3 equal to the size and notifies the listener.
        if (state.wordIndex < ((ArrayList) state.wordSpans).size()) {
            int index = state.wordIndex;
            ListProtector.get(state.wordSpans, index).alpha = 225;
            state.wordIndex++;
            ((TextView) l1).invalidate();
            // The next step comes from the shared state, not from this object, so the chain stops
            // once state.nextStep is null. Each word's delay is drawn at random from the
            // DelayRange in l3.
            ARunnableS14S0400000_6 nextStep = state.nextStep;
            if (nextStep != null) {
                DelayRange delayRange = (DelayRange) this.l3;
                LiveUtils.postDelayed(RangeUtils.random(RandomSource.Default, delayRange), MainThreadHandler.get(), nextStep);
            }
        } else {
            // A null listener makes the final call a no-op.
            WordAnimationListener listener = (WordAnimationListener) this.l2;
            if (listener != null) {
                listener.onAnimationEnd();
                return;
            }
        }
    }

    // Moves the pointer under the anchor's horizontal center, kept inside the container's edges.
    public final void pointToAnchorView() {
        int containerWidth = ((View) l0).getWidth();
        int[] containerLocation = new int[2];
        ((View) l0).getLocationOnScreen(containerLocation);
        int containerX = containerLocation[0];
        int[] anchorLocation = new int[2];
        ((View) l1).getLocationOnScreen(anchorLocation);
        // Positions are screen coordinates; the anchor's center becomes an offset within the
        // container below.
        int anchorCenterX = anchorLocation[0] + ((View) l1).getWidth() / 2;
        int pointerWidth = ((PreviewBannerArenaView) this.l2).pointerWidth;
        int marginStart;
        if (RtlUtils.isRtl()) {
            // In RTL the margin is measured from the container's right edge. With the container at
            // x 100 and width 400, an anchor center of 320 and a pointer width of 20, RTL gives
            // 100+400-320-10 = 170 and LTR gives 320-100-10 = 210.
            marginStart = containerX + containerWidth - anchorCenterX - pointerWidth / 2;
        } else {
            marginStart = anchorCenterX - containerX - pointerWidth / 2;
        }
        int halfPointerWidth = pointerWidth / 2;
        PreviewBannerArenaView arenaView = (PreviewBannerArenaView) this.l2;
        int edgeMargin = arenaView.pointerEdgeMargin;
        // Right clamp: with a half width of 10 and an edge margin of 16, a margin of 390 gives 416
        // > 400, so it becomes 400-10-16 = 374.
        if (marginStart + halfPointerWidth + edgeMargin > containerWidth) {
            marginStart = containerWidth - halfPointerWidth - edgeMargin;
        }
        // Left clamp, applied after the right one and so winning if both trip: a margin of 5 gives
        // -5 < 16, so it becomes 26.
        int clampedMarginStart = marginStart - halfPointerWidth < edgeMargin ? edgeMargin + halfPointerWidth : marginStart;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) arenaView.getMountainPointer()
                .getLayoutParams();
        layoutParams.setMarginStart(clampedMarginStart);
        LiveUtils.setLayoutParams(((PreviewBannerArenaView) this.l2).getMountainPointer(), layoutParams);
        // The Function0 in l3 is invoked only after the margin is applied and the pointer is
        // shown.
        ViewUtils.show(((PreviewBannerArenaView) this.l2).getMountainPointer());
        ((Function0) l3).invoke();
    }

    @Override
    public final void run() {
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }
}
