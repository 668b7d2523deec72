/*
 * Runs one of six deferred media-picker and carousel actions, chosen by $t, on two objects in l0
 * and l1 with a position or duration in i2. run copies the fields to locals and switches on $t.
 * Types 0, 1 and 5 wrap their work in TraceLogger marks and let ExceptionFilter decide whether a
 * Throwable is rethrown. Types 2 to 4 write trace marks but catch nothing. Type 5 hands off to
 * scrollToPositionThenCallback, which rereads the fields.
 */
package Y;

import X.AutoPickFragment;
import X.AutoPickMediaAdapter;
import X.Carousel;
import X.MediaAdapter;
import X.MediaSlotHolder;
import X.MediaViewHolder;
import X.MvImageChooseAdapter;
import X.TraceLogger;
import X.ExceptionFilter;
import X.ViewUtils5;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public class ARunnableS13S0201000_7 implements Runnable {

    /**
     * Selects the case in run and is fixed at construction.
     */
    public final int $t;
    public Object l0;
    /**
     * Second target object; its type depends on $t, such as a MediaSlotHolder for types 2 and 3 or
     * a Function0 callback for type 5.
     */
    public Object l1;
    /**
     * Position or duration argument shared by every case.
     */
    public int i2;

    // Type 1 stores the adapter first and the fragment second; type 0 the other way round.
    public ARunnableS13S0201000_7(int i, AutoPickFragment autoPickFragment, AutoPickMediaAdapter autoPickMediaAdapter, int i3) {
        // Any nonzero type takes the adapter-first layout, but run reads that layout only for type
        // 1; type 0 reads the fragment-first one.
        this.$t = i3;
        if (i3 != 0) {
            this.l0 = autoPickMediaAdapter;
            this.i2 = i;
            this.l1 = autoPickFragment;
        } else {
            this.l0 = autoPickFragment;
            this.i2 = i;
            this.l1 = autoPickMediaAdapter;
        }
    }

    /**
     * General form: the two objects in order, then the int, then the type.
     */
    public ARunnableS13S0201000_7(Object obj, Object obj2, int i, int i2) {
        this.$t = i2;
        this.l0 = obj;
        this.l1 = obj2;
        this.i2 = i;
    }

    @Override
    public final void run() {
        int i = this.$t;
        int i2 = this.i2;
        Object obj = this.l0;
        Object obj2 = this.l1;
        switch (i) {
            case 0:
                TraceLogger.begin("AutoPickLoadingContentScene@f88d.initMediaPreview$3$onPageScrollStateChanged$1$1");
                // The position is stored on the fragment first, then the adapter marks it visible
                // and the fragment starts its image timer for it.
                try {
                    ((AutoPickFragment) obj).currentPosition = i2;
                    ((AutoPickMediaAdapter) obj2).setVisiblePosition(i2);
                    ((AutoPickFragment) obj).scheduleImageTimer(i2);
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldSuppress(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("AutoPickLoadingContentScene@f88d.initMediaPreview$3$onPageScrollStateChanged$1$1");
                return;
            case 1:
                TraceLogger.begin("AutoPickLoadingContentScene@f88d.updateMediaPreview$1$1");
                // Unlike type 0, currentPosition is left unchanged and only the adapter and the
                // timer are updated.
                try {
                    ((AutoPickMediaAdapter) obj).setVisiblePosition(i2);
                    ((AutoPickFragment) obj2).scheduleImageTimer(i2);
                } catch (Throwable th2) {
                    if (!ExceptionFilter.shouldSuppress(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end("AutoPickLoadingContentScene@f88d.updateMediaPreview$1$1");
                return;
            case 2:
                MvImageChooseAdapter mvImageChooseAdapter = (MvImageChooseAdapter) obj;
                MediaSlotHolder mediaSlotHolder = (MediaSlotHolder) obj2;
                TraceLogger.begin("MvImageChooseAdapter@f1cb.onSetDuration$1L");
                // Shadow views are bound with the adapter's context before the text check.
                mediaSlotHolder.bindShadowViews(mvImageChooseAdapter.context);
                // The duration text is written only if durationView is still attached to a parent;
                // type 3 writes it without this check.
                if (mediaSlotHolder.durationView.getParent() != null) {
                    mediaSlotHolder.durationView.setText(MvImageChooseAdapter.formatDuration(i2));
                }
                TraceLogger.end("MvImageChooseAdapter@f1cb.onSetDuration$1L");
                return;
            case 3:
                MvImageChooseAdapter mvImageChooseAdapter2 = (MvImageChooseAdapter) obj;
                MediaSlotHolder mediaSlotHolder2 = (MediaSlotHolder) obj2;
                TraceLogger.begin("MvImageChooseAdapter@f1cb.onSetDuration$2L");
                mediaSlotHolder2.durationView.setText(MvImageChooseAdapter.formatDuration(i2));
                TraceLogger.end("MvImageChooseAdapter@f1cb.onSetDuration$2L");
                return;
            case 4:
                MediaAdapter simpleAdapter = (MediaAdapter) obj;
                MediaViewHolder mediaViewHolder = (MediaViewHolder) obj2;
                TraceLogger.begin("MediaAdapter@4186.handleVideoSelected$1L");
                // The row view is hidden and its alpha restored to 1.0f before row i2 is
                // refreshed.
                ViewUtils5.setVisibility(4, mediaViewHolder.view);
                ViewUtils5.setAlpha(mediaViewHolder.view, 1.0f);
                simpleAdapter.notifyItemChanged(i2);
                // The pending flag is cleared only after notifyItemChanged, so it stays set while
                // the refresh is requested.
                simpleAdapter.videoSelectionPending = false;
                TraceLogger.end("MediaAdapter@4186.handleVideoSelected$1L");
                return;
            case 5:
                TraceLogger.begin("MixEditingMaterialRecyclerView@ed07.snapScrollToPosition$2");
                try {
                    // Here l0 is the Carousel, l1 the Function0 callback and i2 the target adapter
                    // position.
                    scrollToPositionThenCallback();
                } catch (Throwable th3) {
                    if (!ExceptionFilter.shouldSuppress(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.end("MixEditingMaterialRecyclerView@ed07.snapScrollToPosition$2");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    // Snaps the item at the stored position into place if it is laid out, then always runs the callback.
    public final void scrollToPositionThenCallback() {
        // A carousel with no parent is not scrolled, but the callback still fires so the caller is
        // not left waiting.
        if (((Carousel) this.l0).getParent() == null) {
            ((Function0) this.l1).invoke();
            return;
        }
        // findViewByPosition returns null when the position is not currently laid out, and then no
        // snap is attempted.
        View findViewByPosition = ((Carousel) this.l0).layoutManager.findViewByPosition(this.i2);
        if (findViewByPosition == null) {
            ((Function0) this.l1).invoke();
            return;
        }
        Carousel carousel = (Carousel) this.l0;
        // The snap helper returns the x and y distance from the view's current place to its
        // snapped place.
        int[] calculateDistance = carousel.snapHelper.calculateDistance(carousel.layoutManager, findViewByPosition);
        if (calculateDistance != null) {
            RecyclerView recyclerView = (Carousel) this.l0;
            int dx = calculateDistance[0];
            // A zero distance means the view is already snapped: [0, 0] skips scrollBy, while
            // [-24, 0] scrolls by -24 pixels on x.
            if (dx != 0 || calculateDistance[1] != 0) {
                recyclerView.scrollBy(dx, calculateDistance[1]);
            }
        }
        ((Function0) this.l1).invoke();
    }
}
