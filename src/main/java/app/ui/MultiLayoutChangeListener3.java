/*
 * Reacts to layout changes for nine unrelated views, choosing the handler by the $id given to the
 * constructor and casting the single stored object to the type that case expects. Cases 1, 4, 5
 * and 6 remove the listener on their first call, so each runs once per registration; the other
 * cases fire on every layout pass. Case 5 sizes a blur view to its content plus a margin. When
 * that size changes, case 5 registers a case 4 listener on the blur view, so the blur is refreshed
 * only after the new height has been laid out.
 */
package app.ui;

import Y.ViewDelayRunnable;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class MultiLayoutChangeListener3 implements View.OnLayoutChangeListener {
    public final int $id;
    public Object t;

    public static final void onLayoutChangeCase0(MultiLayoutChangeListener3 multiLayoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Queues a runnable on the laid-out view with a 500 ms delay. This case does not
        // unregister itself, so every layout change queues another task.
        HandlerHook.viewPostDelay(view, new ViewDelayRunnable(view, (NoticeBoardDialog2) multiLayoutChangeListener3.t, 1), 500L);
    }

    public static final void onLayoutChangeCase1(MultiLayoutChangeListener3 multiLayoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // The listener removes itself before invoking the callback, so the callback is one-shot
        // even if invoke throws.
        view.removeOnLayoutChangeListener(multiLayoutChangeListener3);
        ((Function0) multiLayoutChangeListener3.t).invoke();
    }

    public static final void onLayoutChangeCase2(MultiLayoutChangeListener3 multiLayoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        ((LazyApi) multiLayoutChangeListener3.t).onHostLayoutChanged();
    }

    public static final void onLayoutChangeCase3(MultiLayoutChangeListener3 multiLayoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        GradientLayerHolder gradientLayerHolder = (GradientLayerHolder) multiLayoutChangeListener3.t;
        View view2 = gradientLayerHolder.targetView;
        // Compares the new left, top, right and bottom (i to i4) with the old ones (i5 to i8), so
        // a pass that keeps the same bounds does nothing.
        if (view2 != null && (i != i5 || i3 != i7 || i2 != i6 || i4 != i8)) {
            // The rects are computed for any target view but are applied only when it is a
            // GradientViewImpl.
            List<Rect> computeRects = gradientLayerHolder.computeRects(gradientLayerHolder.boundsRect);
            if (view2 instanceof GradientViewImpl) {
                ((GradientViewImpl) view2).updateRects(gradientLayerHolder.gradientBounds, computeRects);
            }
        }
    }

    public static final void onLayoutChangeCase4(MultiLayoutChangeListener3 multiLayoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Unregisters first so the blur refresh below runs once for each registration made by case
        // 5.
        view.removeOnLayoutChangeListener(multiLayoutChangeListener3);
        ((BlurredGiftCardView) multiLayoutChangeListener3.t).updateBlurredBackground();
        ((BlurredGiftCardView) multiLayoutChangeListener3.t).applyBlurredContent();
    }

    public static final void onLayoutChangeCase5(MultiLayoutChangeListener3 multiLayoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        view.removeOnLayoutChangeListener(multiLayoutChangeListener3);
        BlurredGiftCardView blurredGiftCardView = (BlurredGiftCardView) multiLayoutChangeListener3.t;
        // The target height is the content container height plus 64 dp scaled for the device. For
        // example, a 300 px container with a 192 px margin gives 492. A result of zero or less
        // skips resizing and refreshes straight away.
        int height = blurredGiftCardView.contentContainer.getHeight() + DimensionUtils2.scaleForDevice(DpConverter2.dpToPx(64));
        if (height > 0) {
            ViewGroup.LayoutParams layoutParams = ((BlurredGiftCardView) multiLayoutChangeListener3.t).blurView.getLayoutParams();
            // If the height already matches, the blur is refreshed now. Otherwise the new height
            // is set, and the refresh waits for a case 4 listener that fires on the blur view's
            // next layout.
            if (layoutParams.height != height) {
                layoutParams.height = height;
                ViewUtils5.applyLayoutParams(((BlurredGiftCardView) multiLayoutChangeListener3.t).blurView, layoutParams);
                ((BlurredGiftCardView) multiLayoutChangeListener3.t).blurView.addOnLayoutChangeListener(new MultiLayoutChangeListener3((BlurredGiftCardView) multiLayoutChangeListener3.t, 4));
                return;
            }
        }
        ((BlurredGiftCardView) multiLayoutChangeListener3.t).updateBlurredBackground();
        ((BlurredGiftCardView) multiLayoutChangeListener3.t).applyBlurredContent();
    }

    public static final void onLayoutChangeCase6(MultiLayoutChangeListener3 multiLayoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        view.removeOnLayoutChangeListener(multiLayoutChangeListener3);
        // If the heights for false and true are equal, the icon is hidden; otherwise its
        // visibility is left as it is.
        if (((ExpandableView) multiLayoutChangeListener3.t).getHeightFor(false) == ((ExpandableView) multiLayoutChangeListener3.t).getHeightFor(true)) {
            LiveIconView liveIconView = ((ExpandableView) multiLayoutChangeListener3.t).iconView;
            if (liveIconView != null) {
                LiveUtilsKt.setInvisible(liveIconView);
            }
        }
    }

    public static final void onLayoutChangeCase7(MultiLayoutChangeListener3 multiLayoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        ((GuideHostExpandView) multiLayoutChangeListener3.t).updateVisibility();
    }

    public static final void onLayoutChangeCase8(MultiLayoutChangeListener3 multiLayoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Same as case 0, but for the other notice board dialog type and with 75 as the runnable's
        // index instead of 1.
        HandlerHook.viewPostDelay(view, new ViewDelayRunnable(view, (NoticeBoardDialog) multiLayoutChangeListener3.t, 75), 500L);
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) {
        switch (this.$id) {
            case 0:
                onLayoutChangeCase0(this, p0, p1, p2, p3, p4, p5, p6, p7, p8);
                return;
            case 1:
                onLayoutChangeCase1(this, p0, p1, p2, p3, p4, p5, p6, p7, p8);
                return;
            case 2:
                onLayoutChangeCase2(this, p0, p1, p2, p3, p4, p5, p6, p7, p8);
                return;
            case 3:
                onLayoutChangeCase3(this, p0, p1, p2, p3, p4, p5, p6, p7, p8);
                return;
            case 4:
                onLayoutChangeCase4(this, p0, p1, p2, p3, p4, p5, p6, p7, p8);
                return;
            case 5:
                onLayoutChangeCase5(this, p0, p1, p2, p3, p4, p5, p6, p7, p8);
                return;
            case 6:
                onLayoutChangeCase6(this, p0, p1, p2, p3, p4, p5, p6, p7, p8);
                return;
            case 7:
                onLayoutChangeCase7(this, p0, p1, p2, p3, p4, p5, p6, p7, p8);
                return;
            case 8:
                onLayoutChangeCase8(this, p0, p1, p2, p3, p4, p5, p6, p7, p8);
                return;
            default:
                return;
        }
    }

    /**
     * obj must match the type that the chosen case casts to. An $id outside 0 to 8 ignores layout
     * changes.
     */
    public MultiLayoutChangeListener3(Object obj, int i) {
        this.$id = i;
        this.t = obj;
    }
}
