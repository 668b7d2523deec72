/*
 * Handles global layout passes for six unrelated screens through one listener class. The
 * constructor stores an owner object and a variant number, and onGlobalLayout hands the instance
 * to the static handler that number selects. Each handler casts primary to the type it expects, so
 * the owner and variant passed together must match. Variant 1 always removes itself from both the
 * platform ViewTreeObserver and ViewTreeObserverRegistry on its first pass, and variant 3 does so
 * when the fragment view and its observer exist; the other variants never remove themselves here
 * and run again on each layout.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.walletnew.RechargeDialogNew;
import com.bytedance.tux.behavior.TopSheetBehavior;
import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2;
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractBizTopAreaAttachAbility;
import com.ss.android.ugc.tiktok.lite.R;

public class CaptionLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Owner object, cast per variant: 0 CLACaptionAssemV2, 1 RecyclerView, 2 KeyboardState, 3
     * NoticeFilterPopup, 4 OffsetTouchRelay, 5 RechargeDialogNew; a mismatch throws
     * ClassCastException on the first layout pass.
     */
    public Object primary;
    // Selects which layout handler runs
    public final int variant;

    /**
     * Reads the lazy interact ability afresh for each step, then both registers and attaches the
     * assem's interactListener to it; these steps are skipped when the lazy value is null.
     */
    public static final void attachCaptionListeners(CaptionLayoutListener2 a) {
        if (((CLACaptionAssemV2) a.primary).interactBizTopAreaAbilityLazy.getValue() != null) {
            final InteractBizTopAreaAttachAbility interactBizTopAreaAttachAbility = (InteractBizTopAreaAttachAbility) ((CLACaptionAssemV2) a.primary).interactBizTopAreaAbilityLazy.getValue();
            if (interactBizTopAreaAttachAbility != null) {
                interactBizTopAreaAttachAbility.registerListener(((CLACaptionAssemV2) a.primary).interactListener);
            }
            final InteractBizTopAreaAttachAbility interactBizTopAreaAttachAbility2 = (InteractBizTopAreaAttachAbility) ((CLACaptionAssemV2) a.primary).interactBizTopAreaAbilityLazy.getValue();
            if (interactBizTopAreaAttachAbility2 != null) {
                interactBizTopAreaAttachAbility2.attachListener(((CLACaptionAssemV2) a.primary).interactListener);
            }
        }
        // Runs whether or not the interact ability exists, and adds this listener instance itself
        // to the root cell ability.
        final RootCellCommonAbility rootCellCommonAbility = (RootCellCommonAbility) ((CLACaptionAssemV2) a.primary).rootCellAbilityLazy.getValue();
        if (rootCellCommonAbility != null) {
            rootCellCommonAbility.addLayoutListener(a);
        }
    }

    /**
     * Variant 1 expects a RecyclerView. The listener removes itself, so RechargeState2.timeoutMillis
     * is set to the current time on the first layout pass only.
     */
    public static final void recordRecyclerLayout(CaptionLayoutListener2 a) {
        ((RecyclerView) a.primary).getViewTreeObserver().removeOnGlobalLayoutListener(a);
        // The registry is told of the removal as well, keyed by the listener interface class.
        ViewTreeObserverRegistry.unregisterObserver(((RecyclerView) a.primary).getViewTreeObserver(), a, ViewTreeObserver.OnGlobalLayoutListener.class);
        RechargeState2.timeoutMillis = TimeUtils5.currentTimeMillis();
    }

    /**
     * Passes the KeyboardState screen height and insets to its listener on each pass; with no
     * listener set the pass does nothing.
     */
    public static final void dispatchKeyboardChange(CaptionLayoutListener2 a) {
        final KeyboardState keyboardState = (KeyboardState) a.primary;
        final KeyboardListener listener = keyboardState.listener;
        if (listener != null) {
            listener.onChanged(keyboardState.getScreenHeight(), ((KeyboardState) a.primary).getInsets());
        }
    }

    /**
     * Unregisters only when the fragment view and its observer exist, so with no view the listener
     * stays attached and the resize can run again on a later pass.
     */
    public static final void updatePopupWidth(CaptionLayoutListener2 a) {
        final View view = ((NoticeFilterPopup) a.primary).fragment.getView();
        if (view != null) {
            final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(a);
                ViewTreeObserverRegistry.unregisterObserver(viewTreeObserver, a, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        try {
            final NoticeFilterPopup noticeFilterPopup = (NoticeFilterPopup) a.primary;
            final View view2 = noticeFilterPopup.fragment.getView();
            // Width falls back to the screen width from ScreenMetrics7 when the view is gone, and
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for the height; any exception from the
            // update is swallowed.
            noticeFilterPopup.update(view2 != null ? view2.getWidth() : ScreenMetrics7.getMetrics(noticeFilterPopup.context, null).widthPx, -2);
        }
        catch (Exception ex) {
        }
    }

    /**
     * Caches the anchor height on the relay so setPeekHeight runs only when the height changes;
     * the first pass, with no cached value, always sets it.
     */
    public static final void syncPeekHeight(CaptionLayoutListener2 a) {
        final int height = ((OffsetTouchRelay) a.primary).anchorView.getHeight();
        final Integer cachedHeight = ((OffsetTouchRelay) a.primary).cachedHeight;
        // Integer against int unboxes to a value comparison, and the null test first keeps
        // unboxing from throwing. Example: cached 300, anchor now 320, so the cache and the peek
        // height become 320; a second pass at 320 does nothing.
        if (cachedHeight == null || cachedHeight != height) {
            ((OffsetTouchRelay) a.primary).cachedHeight = height;
            final TopSheetBehavior<TopSheetLayout> sheetBehavior = ((OffsetTouchRelay) a.primary).sheetBehavior;
            sheetBehavior.setPeekHeight(height);
        }
    }

    /**
     * Looks up and caches the spacer and summary views on the dialog, and shows the spacer only
     * when the scroll view is shorter than the summary plus the scroll view's top and bottom
     * padding.
     */
    public static final void adjustSpacerVisibility(CaptionLayoutListener2 a) {
        RechargeDialogNew rechargeDialogNew = (RechargeDialogNew) a.primary;
        View spacerView = rechargeDialogNew.spacerView;
        View foundSpacer = null;
        if (spacerView == null) {
            View root = rechargeDialogNew.getView();
            if (root != null) {
                spacerView = root.findViewById(R.id.c0a);
            } else {
                spacerView = null;
            }
            rechargeDialogNew.spacerView = spacerView;
        }
        // Once the spacer is visible there is nothing more to do on any later pass.
        if (LiveUtilsKt.isVisible(spacerView)) {
            return;
        }
        View summaryLayout = rechargeDialogNew.summaryLayout;
        if (summaryLayout == null) {
            View root = rechargeDialogNew.getView();
            if (root != null) {
                summaryLayout = root.findViewById(R.id.loy);
            } else {
                summaryLayout = null;
            }
            // The cast requires the view under that id to be a LinearLayout.
            rechargeDialogNew.summaryLayout = (LinearLayout) summaryLayout;
        }
        // A missing summary counts as height 0, leaving only the padding in the comparison.
        int height = summaryLayout != null ? summaryLayout.getHeight() : 0;
        // Example: summary 800 with padding 16 and 24 needs 840; a 700-tall scroll view is
        // shorter, so the spacer is shown, while a 900-tall one leaves it hidden.
        if (rechargeDialogNew.getScrollView().getHeight() < height + rechargeDialogNew.getScrollView().getPaddingTop() + rechargeDialogNew.getScrollView().getPaddingBottom()) {
            View spacer = rechargeDialogNew.spacerView;
            // Looks the spacer up again if the cached one is null, and returns without showing
            // anything if it still cannot be found.
            if (spacer == null) {
                View root = rechargeDialogNew.getView();
                if (root != null) {
                    foundSpacer = root.findViewById(R.id.c0a);
                }
                rechargeDialogNew.spacerView = foundSpacer;
                spacer = foundSpacer;
                if (foundSpacer == null) {
                    return;
                }
            }
            LiveUtilsKt.setVisible(spacer);
        }
    }

    public CaptionLayoutListener2(Object primary, int variant) {
        this.variant = variant;
        this.primary = primary;
    }

    @Override
    public final void onGlobalLayout() {
        // Variants outside 0 to 5 do nothing.
        switch (variant) {
            case 0:
                attachCaptionListeners(this);
                break;
            case 1:
                recordRecyclerLayout(this);
                break;
            case 2:
                dispatchKeyboardChange(this);
                break;
            case 3:
                updatePopupWidth(this);
                break;
            case 4:
                syncPeekHeight(this);
                break;
            case 5:
                adjustSpacerVisibility(this);
                break;
            default:
                break;
        }
    }
}
