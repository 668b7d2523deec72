/*
 * Runs one of ten small UI or background tasks, chosen by the tag `$t` fixed at construction,
 * using two untyped object slots and one int slot whose meaning depends on the tag. Most branches
 * bracket their work with TraceLogger begin/end calls and pass throwables to ExceptionFilter,
 * which decides whether they are swallowed. Tag 7 starts a smooth scroll on a music list and then
 * posts a new instance with tag 8, which plays the item at the same adapter position on a later
 * pass. The other branches place a sticker, request paged-list loads, switch a ViewPager page,
 * change a camera recorder state, process a file, and start a marquee scroll animation.
 */
package Y;

import app.ui.BaseMusicListPage;
import app.ui.DefaultIndexView;
import app.ui.DisplayUtils3;
import app.ui.EnterAnimatorListener;
import app.ui.ExceptionFilter;
import app.ui.InfoAreaProLayoutSpec;
import app.ui.ItemKeyedPagedList;
import app.ui.LayerContext;
import app.ui.ListHelper3;
import app.ui.LiveUtilsKt;
import app.ui.MarqueeTextProcessor;
import app.ui.MusicItemViewHolder4;
import app.ui.MusicListView;
import app.ui.MusicSelectAdapter;
import app.ui.PendingViewRunnable;
import app.ui.ServiceLocator26;
import app.ui.SmoothScroller4;
import app.ui.TraceLogger;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.biometric.BiometricFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ttvecamera.TECameraCapture;
import com.ss.android.ttvecamera.TECameraServer;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.io.File;

public class ARunnableS39S0201000_34 implements Runnable {
    /**
     * The last argument is the tag; `obj`, `obj2` and `i` fill `l0`, `l1` and `i2`. The casts in
     * run must match the tag: for example, tag 4 needs `l0` to be a TECameraCapture and `l1` a
     * TECameraServer, or run throws ClassCastException.
     */
    public ARunnableS39S0201000_34(Object obj, Object obj2, int i, int i2) {
        this.$t = i2;
        this.l0 = obj;
        this.l1 = obj2;
        this.i2 = i;
    }

    // $t selects which of the merged tasks this runnable performs
    @Override
    public final void run() {
        // A tag outside 0 to 9 reaches no branch, so run does nothing.
        int i = this.$t;
        if (i == 0) {
            TraceLogger.begin("InteractiveZoneBottomGroupTopGuidelineSpec@447c.l$1$task$1");
            try {
                applyPeekHeight();
            } catch (Throwable th) {
                // Only a throwable that ExceptionFilter reports as handled is swallowed; any other
                // propagates out of run, and the TraceLogger.end call below is then not reached.
                if (!ExceptionFilter.handleException(th)) {
                    throw th;
                }
            }
            TraceLogger.end("InteractiveZoneBottomGroupTopGuidelineSpec@447c.l$1$task$1");
        } else if (i == 1) {
            ((BiometricFragment) this.l0).GP(this.i2, (CharSequence) this.l1);
        } else if (i == 2) {
            try {
                scrollForward();
            } catch (Throwable th) {
                if (!ExceptionFilter.handleException(th)) {
                    throw th;
                }
            }
        } else if (i == 3) {
            try {
                scrollBackward();
            } catch (Throwable th) {
                if (!ExceptionFilter.handleException(th)) {
                    throw th;
                }
            }
        } else if (i == 4) {
            TraceLogger.begin("TECameraServer@d252.changeRecorderState$1");
            try {
                ((TECameraServer) this.l1).changeRecorderState((TECameraCapture) this.l0, this.i2, null);
            } catch (Throwable th) {
                if (!ExceptionFilter.handleException(th)) {
                    throw th;
                }
            }
            TraceLogger.end("TECameraServer@d252.changeRecorderState$1");
        } else if (i == 5) {
            // Tag 5 has no trace bracket and no filter, so any throwable from processFile reaches
            // the caller directly.
            ListHelper3.processFile((ListHelper3) this.l0, (File) this.l1, this.i2);
        } else if (i == 6) {
            TraceLogger.begin("AutoPagerController@b4d2.scheduleAutoAdvance$1");
            try {
                // The page changes only while the pending runnable is not cancelled and the pager
                // is not already on page `i2`, so a late or repeated post does nothing; the `true`
                // argument asks for an animated switch.
                if (!((PendingViewRunnable) this.l0).cancelled && ((ViewPager) this.l1).getCurrentItem() != this.i2) {
                    try {
                        ((ViewPager) this.l1).setCurrentItem(this.i2, true);
                    } catch (Throwable ignored) {
                        // failures while switching the page are ignored
                    }
                }
            } catch (Throwable th) {
                if (!ExceptionFilter.handleException(th)) {
                    throw th;
                }
            }
            TraceLogger.end("AutoPagerController@b4d2.scheduleAutoAdvance$1");
        } else if (i == 7) {
            // For tag 7, `l0` is the list page, `l1` the model to play and `i2` the target adapter
            // position.
            BaseMusicListPage baseMusicListPage = (MusicListView) this.l0;
            int i2 = this.i2;
            MusicModel musicModel = (MusicModel) this.l1;
            TraceLogger.begin("MusicListView@adf0.tryAutoPlay$1L");
            // The DefaultIndexView scroller gets its target position before it is handed to the
            // layout manager; with no layout manager attached, no scroll starts but the play step
            // is still posted.
            SmoothScroller4 kotlinDefaultIndexView = new DefaultIndexView(baseMusicListPage.context, 0);
            kotlinDefaultIndexView.targetPosition = i2;
            RecyclerView.LayoutManager layoutManager = baseMusicListPage.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(kotlinDefaultIndexView);
            }
            // Playback is not done here; a tag-8 runnable with the same page, model and position
            // is posted to the RecyclerView and looks up the holder when it runs.
            HandlerHook.viewPost(baseMusicListPage.recyclerView, new ARunnableS39S0201000_34(baseMusicListPage, musicModel, i2, 8));
            TraceLogger.end("MusicListView@adf0.tryAutoPlay$1L");
        } else if (i == 8) {
            BaseMusicListPage baseMusicListPage2 = (MusicListView) this.l0;
            int i3 = this.i2;
            MusicModel musicModel2 = (MusicModel) this.l1;
            TraceLogger.begin("MusicListView@adf0.tryAutoPlay$1L$1L");
            // This returns null when position `i3` has no laid-out holder, so the instanceof check
            // fails and nothing plays, with no retry.
            RecyclerView.ViewHolder findViewHolderForAdapterPosition = baseMusicListPage2.recyclerView.findViewHolderForAdapterPosition(i3);
            if (findViewHolderForAdapterPosition instanceof MusicItemViewHolder4) {
                ((MusicSelectAdapter) baseMusicListPage2.adapter).playMusicItem((MusicItemViewHolder4) findViewHolderForAdapterPosition, musicModel2);
            }
            TraceLogger.end("MusicListView@adf0.tryAutoPlay$1L$1L");
        } else if (i != 9) {
        } else {
            TraceLogger.begin("MarqueeProcessor@5a07.playInternal$1");
            try {
                startScrollAnimation();
            } catch (Throwable th) {
                if (!ExceptionFilter.handleException(th)) {
                    throw th;
                }
            }
            TraceLogger.end("MarqueeProcessor@5a07.playInternal$1");
        }
    }

    /**
     * Tag 0 picks one of four sticker positions, checked in order. Example for the container-based
     * formula: height 1000, `i2` 200, bottomOffset 50, and extraOffset 30 added when
     * multiRoomPadding is set, giving 1000 - 200 - 50 + 30 = 780.
     */
    public final void applyPeekHeight() {
        // The first case applies only when the keyboard is expanded and `data.multiRoomPadding` is
        // set; it uses linkMicHeight with the flag true. The next case covers a pad in landscape.
        if (((InfoAreaProLayoutSpec) this.l0).keyboardExpanded && ((InfoAreaProLayoutSpec) this.l0).data.multiRoomPadding) {
            ((InfoAreaProLayoutSpec) this.l0).updateStickerPosition(((InfoAreaProLayoutSpec) this.l0).linkMicHeight, true);
        } else if (ServiceLocator26.getService(IHostPad.class).isPad() && LiveUtilsKt.isLandscapeOrientation(DisplayUtils3.orientationMode)) {
            ((InfoAreaProLayoutSpec) this.l0).updateStickerPosition((((LayerContext) this.l1).getContainer().getHeight() - this.i2) - ((LayerContext) this.l1).bottomOffset + (((InfoAreaProLayoutSpec) this.l0).multiRoomPadding ? ((LayerContext) this.l1).extraOffset : 0), false);
        } else if (((InfoAreaProLayoutSpec) this.l0).data.multiRoomPadding) {
            // A null room gives a null stream type, which never equals LIVE_STUDIO, so that case
            // falls to the padding-top formula below.
            Room room = (Room) ((LayerContext) this.l1).getDataChannel().getValue(RoomChannel.class);
            // Both the studio stream type and the spec's own multiRoomPadding flag are required;
            // extraOffset is then always added.
            if ((room != null ? room.getStreamType() : null) == LiveMode.LIVE_STUDIO && ((InfoAreaProLayoutSpec) this.l0).multiRoomPadding) {
                ((InfoAreaProLayoutSpec) this.l0).updateStickerPosition((((LayerContext) this.l1).getContainer().getHeight() - this.i2) - ((LayerContext) this.l1).bottomOffset + ((LayerContext) this.l1).extraOffset, false);
                // The return keeps the padding-top formula below from running as well.
                return;
            }
            ((InfoAreaProLayoutSpec) this.l0).updateStickerPosition(((LayerContext) this.l1).getContainer().getHeight()
                    - ((LayerContext) this.l1).getContainer().getPaddingTop() - ((InfoAreaProLayoutSpec) this.l0).data.topOffset
                    - ((LayerContext) this.l1).bottomOffset, true);
        } else {
            ((InfoAreaProLayoutSpec) this.l0).updateStickerPosition((((LayerContext) this.l1).getContainer().getHeight() - this.i2) - ((LayerContext) this.l1).bottomOffset + (((InfoAreaProLayoutSpec) this.l0).multiRoomPadding ? ((LayerContext) this.l1).extraOffset : 0), false);
        }
    }

    /**
     * Does nothing on an empty list. If the data source is invalidated, it retries instead of
     * loading; otherwise it calls loadAfter with position `i2`, the current key, the config and
     * the receiver.
     */
    public final void scrollBackward() {
        if (!((ItemKeyedPagedList) this.l1).isEmpty()) {
            if (((ItemKeyedPagedList) this.l1).dataSource.isInvalidated()) {
                ((ItemKeyedPagedList) this.l1).retry();
                return;
            }
            ((ItemKeyedPagedList) this.l1).dataSource.loadAfter(this.i2, ((ItemKeyedPagedList) this.l1).keyState.value, ((ItemKeyedPagedList) this.l1).config, ((ItemKeyedPagedList) this.l1).receiver);
        }
    }

    /**
     * Same guards as scrollBackward, but it calls loadAround. An invalidated source triggers retry
     * and returns before any load.
     */
    public final void scrollForward() {
        if (!((ItemKeyedPagedList) this.l1).isEmpty()) {
            if (((ItemKeyedPagedList) this.l1).dataSource.isInvalidated()) {
                ((ItemKeyedPagedList) this.l1).retry();
                return;
            }
            ((ItemKeyedPagedList) this.l1).dataSource.loadAround(this.i2, ((ItemKeyedPagedList) this.l1).keyState.value, ((ItemKeyedPagedList) this.l1).config, ((ItemKeyedPagedList) this.l1).receiver);
        }
    }

    /**
     * Tag 9 animates the scroll offset by `i2` pixels. Example: scrollX 0 with `i2` 300 targets
     * 300, or -300 in right-to-left layouts.
     */
    public final void startScrollAnimation() {
        // right-to-left layouts scroll towards smaller x
        int target = DisplayUtils3.isRtl() ? ((MarqueeTextProcessor) this.l0).contentView.getScrollX() - this.i2
                : ((MarqueeTextProcessor) this.l0).contentView.getScrollX() + this.i2;
        MarqueeTextProcessor processor = (MarqueeTextProcessor) this.l0;
        // The new animator is stored in the processor's valueAnimator field, and each later step
        // reads it back from that field.
        processor.valueAnimator = ValueAnimator.ofInt(processor.contentView.getScrollX(), target);
        ValueAnimator animator = ((MarqueeTextProcessor) this.l0).valueAnimator;
        if (animator != null) {
            animator.setInterpolator(new LinearInterpolator());
        }
        MarqueeTextProcessor processor1 = (MarqueeTextProcessor) this.l0;
        ValueAnimator animator1 = processor1.valueAnimator;
        // Example: distance 300 at speed 150 gives 2000 ms. A speed of 0 makes the float quotient
        // infinite, which the long cast turns into Long.MAX_VALUE.
        if (animator1 != null) {
            // distance divided by speed (per second), in milliseconds
            animator1.setDuration((long) (this.i2 * 1.0F / processor1.config.speed * 1000L));
        }
        MarqueeTextProcessor processor2 = (MarqueeTextProcessor) this.l0;
        ValueAnimator animator2 = processor2.valueAnimator;
        if (animator2 != null) {
            // The listener created with tag 62 receives each animated frame, together with the
            // processor.
            animator2.addUpdateListener(new AUListenerS267S0100000_34(processor2, 62));
        }
        MarqueeTextProcessor processor3 = (MarqueeTextProcessor) this.l0;
        Animator animator3 = processor3.valueAnimator;
        if (animator3 != null) {
            // `l1` must be a CharSequence for tag 9; it is passed to the end-of-animation listener
            // along with the processor.
            animator3.addListener(new EnterAnimatorListener(processor3, (CharSequence) this.l1, 2));
        }
        ValueAnimator animator4 = ((MarqueeTextProcessor) this.l0).valueAnimator;
        if (animator4 != null) {
            // Start comes last, so the interpolator, duration and both listeners are already
            // attached when the first frame runs.
            animator4.start();
        }
    }

    @Override
    public String toString() {
        // Prefixing the tag lets log output tell which task an instance carries.
        return this.$t + "_" + super.toString();
    }

    /**
     * This tag is fixed at construction and selects the branch in run.
     */
    public final int $t;
    /**
     * This untyped slot is cast per tag in run, for example to a layout spec, a fragment, a file
     * helper, a list page or a marquee processor.
     */
    public Object l0;
    /**
     * This is a second untyped slot whose type also depends on the tag, for example a layer
     * context, a text, a paged list, a pager or a model.
     */
    public Object l1;
    /**
     * This int argument is used as a height offset, a code, a load position, a recorder state, a
     * page index, an adapter position or a scroll distance, depending on the tag.
     */
    public int i2;
}
