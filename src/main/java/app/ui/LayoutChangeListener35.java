/*
 * Reacts to global layout passes for nine unrelated targets, chosen by the variant given at
 * construction and cast from target inside each handler. Several handlers keep a floating popup or
 * dialog tied to its anchor, showing it again while the anchor is visible and dismissing it
 * otherwise. Others measure views after layout to size a card, detect the soft keyboard from the
 * visible window frame, compute preview cover sizes for an adapter, or set a view's height from
 * its parent. The last two sizing handlers compare against stored values first, so layout passes
 * with unchanged sizes do no further work.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

import kotlin.Pair;

public class LayoutChangeListener35 implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int variant;
    public Object target;

    public LayoutChangeListener35(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Acts only while the menu shows at least one item and the first item's popup is not already
     * dismissing. A missing or hidden anchor dismisses the whole menu and returns before any item
     * is shown again.
     */
    public static final void refreshPopupMenu(LayoutChangeListener35 self) {
        if (((PopupMenuPopup) self.target).isShowing() && ((ArrayList) ((PopupMenuPopup) self.target).popupItems).size() > 0 && !ListProtector.get(((PopupMenuPopup) self.target).popupItems, 0).popup.dismissing) {
            View view = ((PopupMenuPopup) self.target).anchorView;
            if (view == null || !view.isShown()) {
                ((PopupMenuPopup) self.target).dismiss();
                return;
            }
            for (PopupItem2 item : ((PopupMenuPopup) self.target).popupItems) {
                item.popup.show();
            }
        }
    }

    public static final void refreshPopupWindow(LayoutChangeListener35 self) {
        if (((PopupWindowController) self.target).isShowing() && !((PopupWindowController) self.target).popup.dismissing) {
            View view = ((PopupWindowController) self.target).anchorView;
            if (view == null || !view.isShown()) {
                ((PopupWindowController) self.target).dismiss();
            } else {
                ((PopupWindowController) self.target).popup.show();
            }
        }
    }

    public static final void updateAnchorPopup(LayoutChangeListener35 self) {
        if (!((AnchorView9) self.target).getInternalPopup().isShowing()) {
            ((AnchorView9) self.target).layoutHelper.show(((AnchorView9) self.target).getTextDirection(), ((AnchorView9) self.target).getTextAlignment());
        }
        ViewTreeObserver vto = ((AnchorView9) self.target).getViewTreeObserver();
        if (vto != null) {
            vto.removeOnGlobalLayoutListener(self);
            ViewTreeObserverRegistry.registerObserver(
                    vto, self, ViewTreeObserver.OnGlobalLayoutListener.class);
        }
    }

    public static final void updateDialogPosition(LayoutChangeListener35 self) {
        View view = ((AdapterDialogHolder) self.target).anchorView;
        ((AdapterDialogHolder) self.target).getClass();
        // getGlobalVisibleRect fills visibleRect before updatePosition runs. The dialog is
        // dismissed when the anchor is detached or has no visible area. anchorView must be
        // non-null here.
        if (view.isAttachedToWindow() && view.getGlobalVisibleRect(((AdapterDialogHolder) self.target).visibleRect)) {
            ((AdapterDialogHolder) self.target).updatePosition();
            ((AdapterDialogHolder) self.target).show();
        } else {
            ((AdapterDialogHolder) self.target).dismiss();
        }
    }

    public static final void dispatchLayoutChange(LayoutChangeListener35 self) {
        ((AndroidComposeView) self.target).updatePositionCacheAndDispatch();
    }

    public static final void updateCardWidth(LayoutChangeListener35 self) {
        // Removes itself first, so the widths are captured after the first layout pass only, not
        // on every pass.
        ViewUtils5.removeOnGlobalLayoutListener(((ExpandableCardView) self.target).getViewTreeObserver(), self);
        ((ExpandableCardView) self.target).cardWidth = ((ExpandableCardView) self.target).getMeasuredWidth();
        ((ExpandableCardView) self.target).contentWidth = ((ExpandableCardView) self.target).contentView.getMeasuredWidth();
        ViewGroup.LayoutParams layoutParams = ((ExpandableCardView) self.target).cardView.getLayoutParams();
        // Example: a measured width of 400px with a paddingOffset of 24 gives the card a width of
        // 376px.
        layoutParams.width = ((ExpandableCardView) self.target).cardWidth - ((ExpandableCardView) self.target).paddingOffset;
        ViewUtils5.setLayoutParams(((ExpandableCardView) self.target).cardView, layoutParams);
    }

    public static final void handleKeyboardVisibility(LayoutChangeListener35 self) {
        ((KeyboardHelper4) self.target).getClass();
        Rect rect = new Rect();
        ((KeyboardHelper4) self.target).activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int screenHeight = ((KeyboardHelper4) self.target).activity.getWindow().getDecorView().getHeight();
        // The keyboard counts as shown when more than 15% of the decor view's height lies below
        // the visible frame. With a height of 2000 and a visible bottom of 1200, the 800 hidden
        // pixels exceed 300.
        if ((double) (screenHeight - rect.bottom) > (double) screenHeight * 0.15D) {
            // A negative navBarHeight means it is not yet known, so it is measured only the first
            // time the keyboard is seen. The callbacks still fire on every layout pass, not only
            // on changes.
            if (((KeyboardHelper4) self.target).navBarHeight < 0) {
                Rect windowRect = new Rect();
                ((KeyboardHelper4) self.target).activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(windowRect);
                ((KeyboardHelper4) self.target).navBarHeight = ((KeyboardHelper4) self.target).rootView.getMeasuredHeight() - windowRect.bottom;
            }
            ((KeyboardHelper4) self.target).callback.onKeyboardShown();
        } else {
            ((KeyboardHelper4) self.target).callback.onKeyboardHidden();
        }
    }

    public static final void updatePreviewSize(LayoutChangeListener35 self) {
        int count = ((PreviewStyleListHolder) self.target).adapter.getItemCount();
        int maxHeightPx = ((View) ((PreviewStyleListHolder) self.target).containerView.getValue()).getHeight();
        int containerWidth = ScreenUtils10.getScreenWidth(((PreviewStyleListHolder) self.target).view.getContext());
        Pair pair;
        if (FeatureFlags67.isEnabled()) {
            int minWidthPx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(88)));
            int minHeightPx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(66)));
            float ratio;
            // With one item the cover follows the label's measured ratio, and the height starts as
            // maxWidthPx divided by ratio. If that exceeds the container, the height is capped and
            // the width is floored at 88dp. Otherwise the height is floored at 66dp and the width
            // is capped at maxWidthPx.
            if (count == 1) {
                int maxWidthPx = containerWidth - DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(28))) * 2;
                String firstLabel = ListUtils17.firstOrNull(((PreviewStyleListHolder) self.target).labels);
                if (firstLabel == null) {
                    firstLabel = "";
                }
                ratio = ((PreviewStyleListHolder) self.target).measureTextWidth(firstLabel);
                // If ratio is 0, the float division yields infinity and the int cast gives
                // Integer.MAX_VALUE. The capped branch then runs, and the width of 0 is raised to
                // minWidthPx.
                int candidateHeight = (int) ((float) maxWidthPx / ratio);
                if (candidateHeight > maxHeightPx) {
                    int candidateWidth = (int) ((float) maxHeightPx * ratio);
                    pair = new Pair<>(candidateWidth >= minWidthPx ? candidateWidth : minWidthPx, maxHeightPx);
                } else {
                    if (candidateHeight < minHeightPx) {
                        candidateHeight = minHeightPx;
                    }
                    int candidateWidth = (int) ((float) candidateHeight * ratio);
                    if (candidateWidth > maxWidthPx) {
                        candidateWidth = maxWidthPx;
                    }
                    pair = new Pair<>(candidateWidth, candidateHeight);
                }
            } else {
                // Two columns share the width. At density 3 on a 1080px screen: 1080 - 168 - 48 =
                // 864, and half of that is 432. Times 4/3 gives a height of 576, capped at the
                // container height, and the width is three quarters of the height, 432.
                int widthForCols = containerWidth - DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(28))) * 2 - DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(16)));
                int maxWidthPx = (widthForCols / 2) * 4 / 3;
                if (maxWidthPx > maxHeightPx) {
                    maxWidthPx = maxHeightPx;
                }
                int candidateWidth = (int) ((float) maxWidthPx * 3.0F / 4.0F);
                pair = new Pair<>(candidateWidth, maxWidthPx);
            }
        } else if (count != 1) {
            if (count == 2) {
                int widthForCols = containerWidth - DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(28))) * 2 - DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(16)));
                int maxHeightByWidth = (widthForCols / 2) * 4 / 3;
                if (maxHeightByWidth > maxHeightPx) {
                    maxHeightByWidth = maxHeightPx;
                }
                int candidateWidth = (int) ((float) maxHeightByWidth * 3.0F / 4.0F);
                pair = new Pair<>(candidateWidth, maxHeightByWidth);
            } else {
                pair = new Pair<>((int) ((float) maxHeightPx * 3.0F / 4.0F), maxHeightPx);
            }
        } else {
            int width = containerWidth - DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(28))) * 2;
            int maxHeightByWidth = width * 4 / 3;
            if (maxHeightByWidth > maxHeightPx) {
                maxHeightByWidth = maxHeightPx;
            }
            int candidateWidth = (int) ((float) maxHeightByWidth * 3.0F / 4.0F);
            pair = new Pair<>(candidateWidth, maxHeightByWidth);
        }
        int width = ((Number) pair.getFirst()).intValue();
        int height = ((Number) pair.getSecond()).intValue();
        // The pair holds width first and height second. The height goes into itemWidthPx and the
        // width into paddingPx. The adapter is rebound only when the height is positive and either
        // value changed.
        if (height > 0 && (height != ((PreviewStyleListHolder) self.target).itemWidthPx || width != ((PreviewStyleListHolder) self.target).paddingPx)) {
            ((PreviewStyleListHolder) self.target).itemWidthPx = height;
            ((PreviewStyleListHolder) self.target).paddingPx = width;
            ((PreviewStyleListHolder) self.target).adapter.coverWidth = width;
            ((PreviewStyleListHolder) self.target).adapter.coverHeight = height;
            ((PreviewStyleListHolder) self.target).adapter.notifyDataSetChanged();
        }
    }

    public static final void updateRatioHeight(LayoutChangeListener35 self) {
        // Example at density 3: the parent height is 1500 and translationY is -20.7, which
        // truncates to -20. The height is then 1500 - (132 + 20) = 1348.
        int targetHeight = ((AigcPreviewSizer) self.target).parentView.getHeight() - (DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(44))) - (int) ((View) ((AigcPreviewSizer) self.target).secondaryView.getValue()).getTranslationY());
        // Skips non-positive results and the value already stored in unusedCount. The height is
        // written, onHeightChanged is called and layout is requested only when the height changes.
        if (targetHeight > 0 && targetHeight != ((AigcPreviewSizer) self.target).unusedCount) {
            ((AigcPreviewSizer) self.target).unusedCount = targetHeight;
            ((View) ((AigcPreviewSizer) self.target).anchorView.getValue()).getLayoutParams().height = targetHeight;
            ((AigcPreviewSizer) self.target).onHeightChanged();
            ((View) ((AigcPreviewSizer) self.target).anchorView.getValue()).requestLayout();
        }
    }

    @Override
    public final void onGlobalLayout() {
        // Each variant maps to one handler, and any other value makes this listener do nothing.
        switch (variant) {
            case 0: refreshPopupMenu(this); return;
            case 1: refreshPopupWindow(this); return;
            case 2: updateAnchorPopup(this); return;
            case 3: updateDialogPosition(this); return;
            case 4: dispatchLayoutChange(this); return;
            case 5: updateCardWidth(this); return;
            case 6: handleKeyboardVisibility(this); return;
            case 7: updatePreviewSize(this); return;
            case 8: updateRatioHeight(this); return;
        }
    }
}
