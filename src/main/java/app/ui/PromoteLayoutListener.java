/*
 * Fits a promote-live card's content into the height its host view has after layout. On its first
 * global layout callback the listener unregisters the widget's stored listener from the host's
 * tree observer and reports that removal to ObserverTracker. It then measures the host, the
 * description and the button row to get the spare height. From that value it picks a layout tier
 * and rewrites ConstraintLayoutParams on the buttons, action view, picture, description and an
 * icon found by id, then requests layout on the views it changed.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteNewSinglePhotoWidget;
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteTextWidget;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.api.room.EncourageGoLiveCard;

// One-shot global layout listener that fits the promote-live card content into the measured host height.
// The type selects the widget: 0 for the single photo widget, 1 for the text widget.
public class PromoteLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Fixed at construction; any value other than 0 or 1 makes onGlobalLayout do nothing.
     */
    public final int type;
    /**
     * Cast to View when a handler runs; if it is null, the handlers skip both the unregistering
     * and the resizing.
     */
    public Object host;
    /**
     * Cast to LivePromoteNewSinglePhotoWidget for type 0 and to LivePromoteTextWidget for type 1.
     */
    public Object widget;

    public PromoteLayoutListener(Object host, Object widget, int type) {
        this.type = type;
        this.host = host;
        this.widget = widget;
    }

    @Override
    public final void onGlobalLayout() {
        switch (type) {
            case 0:
                layoutSinglePhoto(this);
                return;
            case 1:
                layoutText(this);
                return;
            default:
                return;
        }
    }

    public static final void layoutSinglePhoto(PromoteLayoutListener listener) {
        View hostView = (View) listener.host;
        if (hostView != null) {
            ViewTreeObserver viewTreeObserver = hostView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Removal goes through the widget's layoutListener field, not through this
                // listener. That field must refer to this instance, or this listener stays
                // registered and runs on every layout pass.
                PromoteLayoutListener layoutListener = ((LivePromoteNewSinglePhotoWidget) listener.widget).layoutListener;
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
                ObserverTracker.trackObserver(viewTreeObserver, layoutListener, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        // With a null host nothing below runs, and since the observer removal also needed the
        // host, the listener was not removed either.
        LivePromoteNewSinglePhotoWidget widget = (LivePromoteNewSinglePhotoWidget) listener.widget;
        View host = (View) listener.host;
        if (host != null) {
            int measuredHeight = host.getMeasuredHeight();
            View view = widget.descriptionView;
            // A missing description or button row counts as zero height, which makes the spare
            // height larger.
            int measuredHeight2 = view != null ? view.getMeasuredHeight() : 0;
            View view2 = widget.buttonContainer;
            int measuredHeight3 = view2 != null ? view2.getMeasuredHeight() : 0;
            // height left over once the description and the buttons are placed
            int dpToPx = ((measuredHeight - measuredHeight2) - measuredHeight3) - ((int) DensityUtils.dpToPx(41.0f));
            // The comparison is strict: a spare height of exactly 36dp goes to the next test.
            int minSpace = (int) DensityUtils.dpToPx(36.0f);
            ViewGroup.MarginLayoutParams marginLayoutParams = null;
            if (dpToPx > minSpace) {
                // enough room: only lift the buttons
                View view3 = widget.buttonContainer;
                ViewGroup.LayoutParams layoutParams = view3 != null ? view3.getLayoutParams() : null;
                // When the button row's params are not ConstraintLayoutParams, no margin is
                // changed and null is passed on.
                if (layoutParams instanceof ConstraintLayoutParams) {
                    ConstraintLayoutParams layoutParams2 = (ConstraintLayoutParams) layoutParams;
                    marginLayoutParams = layoutParams2;
                    if (marginLayoutParams != null) {
                        marginLayoutParams.bottomMargin = (int) DensityUtils.dpToPx(40.0f);
                    }
                }
                View view4 = widget.buttonContainer;
                if (view4 != null) {
                    LayoutParamsSetter.applyMarginParams(view4, marginLayoutParams);
                }
                View view5 = widget.buttonContainer;
                if (view5 != null) {
                    view5.requestLayout();
                    return;
                }
                return;
            }
            // 36dp less 8dp, so the second tier covers spare heights above 28dp and up to 36dp.
            // For example, 30 takes it and 28 does not.
            int reducedSpace = minSpace - ((int) DensityUtils.dpToPx(8.0f));
            if (dpToPx > reducedSpace) {
                // a little short: lower the button heights
                View view6 = widget.buttonContainer;
                ViewGroup.LayoutParams layoutParams3 = view6 != null ? view6.getLayoutParams() : null;
                ViewGroup.MarginLayoutParams marginLayoutParams2 = null;
                if (layoutParams3 instanceof ConstraintLayoutParams) {
                    ConstraintLayoutParams layoutParams4 = (ConstraintLayoutParams) layoutParams3;
                    marginLayoutParams2 = layoutParams4;
                    if (marginLayoutParams2 != null) {
                        // This tier changes only heights: both the button row and the action view
                        // become 40dp tall, and their margins stay as they were.
                        marginLayoutParams2.height = (int) DensityUtils.dpToPx(40.0f);
                    }
                }
                View view7 = widget.buttonContainer;
                if (view7 != null) {
                    LayoutParamsSetter.applyMarginParams(view7, marginLayoutParams2);
                }
                View view8 = widget.buttonContainer;
                if (view8 != null) {
                    view8.requestLayout();
                }
                View view9 = widget.actionView;
                ViewGroup.LayoutParams layoutParams5 = view9 != null ? view9.getLayoutParams() : null;
                if (layoutParams5 instanceof ConstraintLayoutParams) {
                    ConstraintLayoutParams layoutParams6 = (ConstraintLayoutParams) layoutParams5;
                    marginLayoutParams = layoutParams6;
                    if (marginLayoutParams != null) {
                        marginLayoutParams.height = (int) DensityUtils.dpToPx(40.0f);
                    }
                }
                View view10 = widget.actionView;
                if (view10 != null) {
                    LayoutParamsSetter.applyMarginParams(view10, marginLayoutParams);
                    return;
                }
                return;
            }
            // too short: compact the buttons, shrink the picture and re-anchor the description
            View view11 = widget.buttonContainer;
            ViewGroup.LayoutParams layoutParams7 = view11 != null ? view11.getLayoutParams() : null;
            // From here on the casts are conditional, so null or non-constraint params skip each
            // field write but the view calls below still run.
            ConstraintLayoutParams layoutParams8 = layoutParams7 instanceof ConstraintLayoutParams ? (ConstraintLayoutParams) layoutParams7 : null;
            if (layoutParams8 != null) {
                layoutParams8.height = (int) DensityUtils.dpToPx(40.0f);
            }
            int dpToPx2 = (int) DensityUtils.dpToPx(10.0f);
            if (layoutParams8 != null) {
                layoutParams8.topMargin = dpToPx2;
            }
            int dpToPx3 = (int) DensityUtils.dpToPx(12.0f);
            if (layoutParams8 != null) {
                // Setting -1 drops the bottom anchor, so the row is positioned by its 10dp top
                // margin instead of being pinned to the bottom.
                layoutParams8.bottomToBottom = -1;
            }
            View view12 = widget.buttonContainer;
            if (view12 != null) {
                // Applies 12dp horizontal padding and 10dp vertical padding. The same padding is
                // given to the action view below.
                PaddingUtils.setPadding(view12, dpToPx3, dpToPx2, dpToPx3, dpToPx2, 16);
            }
            View view13 = widget.buttonContainer;
            if (view13 != null) {
                LayoutParamsSetter.applyMarginParams(view13, layoutParams8);
            }
            View view14 = widget.buttonContainer;
            if (view14 != null) {
                view14.requestLayout();
            }
            View view15 = widget.actionView;
            ViewGroup.LayoutParams layoutParams9 = view15 != null ? view15.getLayoutParams() : null;
            ConstraintLayoutParams layoutParams10 = layoutParams9 instanceof ConstraintLayoutParams ? (ConstraintLayoutParams) layoutParams9 : null;
            if (layoutParams10 != null) {
                layoutParams10.height = (int) DensityUtils.dpToPx(40.0f);
            }
            View view16 = widget.actionView;
            if (view16 != null) {
                PaddingUtils.setPadding(view16, dpToPx3, dpToPx2, dpToPx3, dpToPx2, 16);
            }
            View view17 = widget.actionView;
            if (view17 != null) {
                LayoutParamsSetter.applyMarginParams(view17, layoutParams10);
            }
            // The shrink amount is reducedSpace minus the size of the spare height. For example, a
            // spare height of -11 gives 28 - 11 = 17, and a 100-tall picture becomes 83 tall and
            // 66 wide (83 × 0.8 = 66.4, truncated). A spare height of -40 gives -12, so the
            // picture is not resized.
            int abs = reducedSpace - Math.abs(dpToPx);
            View view18 = widget.pictureView;
            // A missing picture yields -1, so the layoutHeight > abs test fails whenever abs is
            // positive.
            int layoutHeight = view18 != null ? view18.getMeasuredHeight() : -1;
            if (abs > 0 && layoutHeight > abs) {
                View view19 = widget.pictureView;
                ViewGroup.LayoutParams layoutParams11 = view19 != null ? view19.getLayoutParams() : null;
                ViewGroup.MarginLayoutParams marginLayoutParams3 = null;
                if (layoutParams11 instanceof ConstraintLayoutParams) {
                    ConstraintLayoutParams layoutParams12 = (ConstraintLayoutParams) layoutParams11;
                    marginLayoutParams3 = layoutParams12;
                    if (marginLayoutParams3 != null) {
                        marginLayoutParams3.height = layoutHeight - abs;
                        // Keeps a 0.8 width-to-height ratio based on the reduced height.
                        marginLayoutParams3.width = (int) ((layoutHeight - abs) * 0.8);
                    }
                }
                CardImageView imageView = widget.pictureView;
                if (imageView != null) {
                    ViewUtils.removeFromParent(imageView);
                    imageView.setLayoutParams(marginLayoutParams3);
                }
            }
            View view20 = widget.descriptionView;
            ViewGroup.LayoutParams layoutParams13 = view20 != null ? view20.getLayoutParams() : null;
            ConstraintLayoutParams layoutParams14 = layoutParams13 instanceof ConstraintLayoutParams ? (ConstraintLayoutParams) layoutParams13 : null;
            if (layoutParams14 != null) {
                // Chain style 0 and bottomToTop -1 detach the description from whatever view it
                // was chained above.
                layoutParams14.verticalChainStyle = 0;
                layoutParams14.bottomToTop = -1;
            }
            ViewGroup group = widget.descriptionView;
            if (group != null) {
                LayoutParamsSetter.applyConstraintParams(layoutParams14, group);
            }
            EncourageGoLiveCard card = widget.card;
            // card is dereferenced without a null check. The icon is repositioned only when both
            // notify-later flags are false.
            if (!card.showNotifyLaterButtonV2 && !card.showNotifyLaterButton) {
                LiveIconView findViewById = (LiveIconView) host.findViewById(R.id.d5j);
                if (findViewById != null) {
                    ViewGroup.LayoutParams layoutParams15 = findViewById.getLayoutParams();
                    ConstraintLayoutParams layoutParams16 = layoutParams15 instanceof ConstraintLayoutParams ? (ConstraintLayoutParams) layoutParams15 : null;
                    ViewGroup.MarginLayoutParams marginLayoutParams4 = null;
                    if (layoutParams16 != null) {
                        // Anchors the icon below the view with id cgm, with a 12dp top margin and
                        // no bottom margin.
                        layoutParams16.topToBottom = R.id.cgm;
                        layoutParams16.bottomMargin = 0;
                        layoutParams16.topMargin = (int) DensityUtils.dpToPx(12.0f);
                        marginLayoutParams4 = layoutParams16;
                    }
                    LayoutParamsSetter.applyIconLayoutParams(findViewById, marginLayoutParams4);
                    findViewById.requestLayout();
                }
            }
            View view21 = widget.descriptionView;
            if (view21 != null) {
                view21.requestLayout();
            }
        }
    }

    /**
     * Unregisters and measures the same way as layoutSinglePhoto, but uses the text widget's
     * globalLayoutListener field and subtracts an extra 48dp.
     */
    public static final void layoutText(PromoteLayoutListener listener) {
        View hostView = (View) listener.host;
        if (hostView != null) {
            ViewTreeObserver viewTreeObserver = hostView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                PromoteLayoutListener layoutListener = ((LivePromoteTextWidget) listener.widget).globalLayoutListener;
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
                ObserverTracker.trackObserver(viewTreeObserver, layoutListener, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        LivePromoteTextWidget widget = (LivePromoteTextWidget) listener.widget;
        View host = (View) listener.host;
        if (host != null) {
            int measuredHeight = host.getMeasuredHeight();
            View view = widget.descriptionView;
            int measuredHeight2 = view != null ? view.getMeasuredHeight() : 0;
            int dpToPx = (int) DensityUtils.dpToPx(48.0f);
            View view2 = widget.buttonContainer;
            int measuredHeight3 = view2 != null ? view2.getMeasuredHeight() : 0;
            // height left over once the description and the buttons are placed
            int dpToPx2 = (((measuredHeight - measuredHeight2) - ((int) DensityUtils.dpToPx(41.0f))) - measuredHeight3) - dpToPx;
            // The clamp affects only the threshold test and the tall branch; the short branch
            // recomputes from the unclamped dpToPx2.
            int max = Math.max(0, dpToPx2);
            ViewGroup.MarginLayoutParams marginLayoutParams = null;
            if (max < ((int) DensityUtils.dpToPx(176.0f))) {
                // short card: compact the buttons and split the spare height around the description
                View view3 = widget.firstPictureView;
                ViewGroup.LayoutParams layoutParams = view3 != null ? view3.getLayoutParams() : null;
                ViewGroup.MarginLayoutParams pictureParams = null;
                if (layoutParams instanceof ConstraintLayoutParams) {
                    ConstraintLayoutParams layoutParams2 = (ConstraintLayoutParams) layoutParams;
                    pictureParams = layoutParams2;
                    if (pictureParams != null) {
                        pictureParams.topMargin = (int) DensityUtils.dpToPx(28.0f);
                    }
                }
                ImageView firstPictureView = widget.firstPictureView;
                if (firstPictureView != null) {
                    LayoutParamsSetter.applyImageLayoutParams(firstPictureView, pictureParams);
                }
                View view4 = widget.buttonContainer;
                ViewGroup.LayoutParams layoutParams3 = view4 != null ? view4.getLayoutParams() : null;
                ConstraintLayoutParams layoutParams4 = layoutParams3 instanceof ConstraintLayoutParams ? (ConstraintLayoutParams) layoutParams3 : null;
                if (layoutParams4 != null) {
                    layoutParams4.topMargin = (int) DensityUtils.dpToPx(36.0f);
                }
                // Adds 40dp back and clamps at zero, then splits the result 60/40 between the
                // button row's bottom margin and the description's top margin. For example, a
                // spare height of 81 gives 121, which yields margins of 72 and 48. A spare height
                // of -60 gives 0 for both.
                int max2 = Math.max(0, dpToPx2 + ((int) DensityUtils.dpToPx(40.0f)));
                if (layoutParams4 != null) {
                    layoutParams4.bottomMargin = (int) (max2 * 0.6d);
                    layoutParams4.height = (int) DensityUtils.dpToPx(40.0f);
                    // Dropping the bottom anchor lets the computed bottom margin and the 36dp top
                    // margin set the row's position.
                    layoutParams4.bottomToBottom = -1;
                }
                int dpToPx3 = (int) DensityUtils.dpToPx(10.0f);
                int dpToPx4 = (int) DensityUtils.dpToPx(12.0f);
                View view5 = widget.buttonContainer;
                if (view5 != null) {
                    PaddingUtils.setPadding(view5, dpToPx4, dpToPx3, dpToPx4, dpToPx3, 16);
                }
                View view51 = widget.buttonContainer;
                if (view51 != null) {
                    LayoutParamsSetter.applyMarginParams(view51, layoutParams4);
                }
                View view6 = widget.actionView;
                ViewGroup.LayoutParams layoutParams5 = view6 != null ? view6.getLayoutParams() : null;
                ConstraintLayoutParams layoutParams6 = layoutParams5 instanceof ConstraintLayoutParams ? (ConstraintLayoutParams) layoutParams5 : null;
                if (layoutParams6 != null) {
                    layoutParams6.height = (int) DensityUtils.dpToPx(40.0f);
                }
                View view7 = widget.actionView;
                if (view7 != null) {
                    PaddingUtils.setPadding(view7, dpToPx4, dpToPx3, dpToPx4, dpToPx3, 16);
                }
                View view8 = widget.actionView;
                if (view8 != null) {
                    LayoutParamsSetter.applyMarginParams(view8, layoutParams6);
                }
                View view9 = widget.descriptionView;
                ViewGroup.LayoutParams layoutParams7 = view9 != null ? view9.getLayoutParams() : null;
                ConstraintLayoutParams layoutParams8 = layoutParams7 instanceof ConstraintLayoutParams ? (ConstraintLayoutParams) layoutParams7 : null;
                if (layoutParams8 != null) {
                    layoutParams8.verticalChainStyle = 0;
                    layoutParams8.bottomToTop = -1;
                    layoutParams8.topMargin = (int) (max2 * 0.4d);
                }
                ViewGroup group = widget.descriptionView;
                if (group != null) {
                    LayoutParamsSetter.applyConstraintParams(layoutParams8, group);
                }
                EncourageGoLiveCard card = widget.card;
                if (!card.showNotifyLaterButtonV2 && !card.showNotifyLaterButton) {
                    LiveIconView findViewById = (LiveIconView) host.findViewById(R.id.d5j);
                    if (findViewById != null) {
                        ViewGroup.LayoutParams layoutParams9 = findViewById.getLayoutParams();
                        ConstraintLayoutParams layoutParams10 = layoutParams9 instanceof ConstraintLayoutParams ? (ConstraintLayoutParams) layoutParams9 : null;
                        // Unlike the single-photo layout, the icon keeps its existing top anchor;
                        // only its margins change.
                        if (layoutParams10 != null) {
                            layoutParams10.bottomMargin = 0;
                            layoutParams10.topMargin = (int) DensityUtils.dpToPx(12.0f);
                        }
                        LayoutParamsSetter.applyIconLayoutParams(findViewById, layoutParams10);
                        findViewById.requestLayout();
                    }
                }
                View view10 = widget.descriptionView;
                if (view10 != null) {
                    view10.requestLayout();
                }
            } else {
                // tall card: pin the description near the top and push the buttons down
                View view11 = widget.descriptionView;
                ViewGroup.LayoutParams layoutParams11 = view11 != null ? view11.getLayoutParams() : null;
                ConstraintLayoutParams layoutParams12 = layoutParams11 instanceof ConstraintLayoutParams ? (ConstraintLayoutParams) layoutParams11 : null;
                if (layoutParams12 != null) {
                    layoutParams12.verticalChainStyle = 0;
                    layoutParams12.bottomToTop = -1;
                }
                // The same 88dp value serves as the description's top margin and is later
                // subtracted from the button row's bottom margin.
                int dpToPx5 = (int) DensityUtils.dpToPx(88.0f);
                if (layoutParams12 != null) {
                    layoutParams12.topMargin = dpToPx5;
                }
                ViewGroup group = widget.descriptionView;
                if (group != null) {
                    LayoutParamsSetter.applyConstraintParams(layoutParams12, group);
                }
                View view12 = widget.descriptionView;
                if (view12 != null) {
                    view12.requestLayout();
                }
                View view13 = widget.buttonContainer;
                ViewGroup.LayoutParams layoutParams13 = view13 != null ? view13.getLayoutParams() : null;
                if (layoutParams13 instanceof ConstraintLayoutParams) {
                    ConstraintLayoutParams layoutParams14 = (ConstraintLayoutParams) layoutParams13;
                    marginLayoutParams = layoutParams14;
                    if (marginLayoutParams != null) {
                        marginLayoutParams.topMargin = (int) DensityUtils.dpToPx(64.0f);
                        // Because max is at least 176dp in this branch, this bottom margin never
                        // falls below the 88dp top offset. For example, 231 - 88 = 143.
                        marginLayoutParams.bottomMargin = max - dpToPx5;
                    }
                }
                View view14 = widget.buttonContainer;
                if (view14 != null) {
                    LayoutParamsSetter.applyMarginParams(view14, marginLayoutParams);
                    return;
                }
            }
        }
    }
}
