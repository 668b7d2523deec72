/*
 * View.OnLayoutChangeListener with six layout reactions picked by kind, each casting the shared
 * target to its own type. It updates the sheet offset and dim amount for a LiveBottomSheetDialog,
 * preview margins for a FaceScanEffectScene, a status-bar top margin for an InstantVoiceCloneView,
 * render teardown on resize for a RenderContainer, and visible-item reporting for a
 * LyricStickerEffectFragment. Kinds 0, 2, 4 and 5 remove this listener from a view when they run.
 * Kinds 1 and 3 do not remove it, so they react on later layout passes as well.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.android.live.design.view.sheet.LiveBaseSheetDialog;
import com.bytedance.android.live.design.view.sheet.LiveBottomSheetDialog;

public class LayoutChangeListener34 implements View.OnLayoutChangeListener {
    // Selects which of the merged layout behaviours this instance runs.
    public final int kind;
    public Object target;

    /**
     * Kind 0: builds the sheet behaviour on demand so behavior.state can be read. State 3 gives an
     * offset of 1.0 and every other state gives 0.0; the listener then removes itself from
     * contentLayout.
     */
    public static final void updateSheetOffset(LayoutChangeListener34 layoutChangeListener34, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        LiveBottomSheetDialog liveBottomSheetDialog = (LiveBottomSheetDialog) layoutChangeListener34.target;
        if (liveBottomSheetDialog.behavior == null) {
            liveBottomSheetDialog.ensureSheetInitialized();
        }
        if (liveBottomSheetDialog.behavior.state == 3) {
            ((LiveBaseSheetDialog) layoutChangeListener34.target).contentLayout.setOffset(1.0f);
        } else {
            ((LiveBaseSheetDialog) layoutChangeListener34.target).contentLayout.setOffset(0.0f);
        }
        ((LiveBaseSheetDialog) layoutChangeListener34.target).contentLayout.removeOnLayoutChangeListener(layoutChangeListener34);
    }

    public static final void refreshEffectBackground(LayoutChangeListener34 layoutChangeListener34, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Kind 1: on every layout pass, passes the effect view's background view, or null when
        // there is no effect view, to adjustPreviewMargins.
        BackgroundProvider effectView = ((FaceScanEffectScene) layoutChangeListener34.target).getEffectView();
        ((FaceScanEffectScene) layoutChangeListener34.target).adjustPreviewMargins(effectView != null ? effectView.getBackgroundView() : null);
    }

    public static final void applyStatusBarMargin(LayoutChangeListener34 layoutChangeListener34, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Kind 2: removed first, so this runs at most once for this view even when the height
        // check below fails.
        view.removeOnLayoutChangeListener(layoutChangeListener34);
        View view2 = ((InstantVoiceCloneView) layoutChangeListener34.target).rootView;
        if (view2 == null) {
            view2 = null;
        }
        // Counts the view as full-height when it is within 1 px of the root, for example 2340
        // against 2341. Only then, and only when the params are RelativeLayout.LayoutParams, is
        // the top margin set to the status-bar height; other params are left unchanged.
        if (Math.abs(view2.getHeight() - view.getHeight()) <= 1) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
                if (layoutParams2 != null) {
                    layoutParams2.topMargin = DensityUtils8.getStatusBarHeight(((InstantVoiceCloneView) layoutChangeListener34.target).getContext());
                    ViewUtils2.updateLayoutParams(view, layoutParams2);
                    return;
                }
                return;
            }
            return;
        }
    }

    public static final void releaseRenderOnResize(LayoutChangeListener34 layoutChangeListener34, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // i to i4 are the new left, top, right and bottom, and i5 to i8 are the old ones. Teardown
        // runs only when the height or width changed, so a pure move, such as 0,0,100,200 to
        // 10,10,110,210, keeps rendering.
        if (i4 - i2 != i8 - i6 || i3 - i != i7 - i5) {
            RenderListener3 renderListener3 = ((RenderContainer) layoutChangeListener34.target).renderListener;
            if (renderListener3 != null) {
                // The render listener is told rendering has ended before the render fields are
                // cleared. After that, the container removes the layout listener it holds in
                // layoutListener from containerView.
                renderListener3.onRenderEnd();
            }
            RenderContainer renderContainer = (RenderContainer) layoutChangeListener34.target;
            renderContainer.renderData = null;
            renderContainer.renderSize = null;
            renderContainer.renderListener = null;
            renderContainer.containerView.removeOnLayoutChangeListener((View.OnLayoutChangeListener) renderContainer.layoutListener.getValue());
        }
    }

    public static final void reportEffectsAfterLayout(LayoutChangeListener34 layoutChangeListener34, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Kind 4: the listener is removed only when a view is passed, but the visible-item report
        // runs either way whenever the adapter exists.
        if (view != null) {
            view.removeOnLayoutChangeListener(layoutChangeListener34);
        }
        VisibleItemTracker4 visibleItemTracker4 = ((LyricStickerEffectFragment) layoutChangeListener34.target).effectAdapter;
        if (visibleItemTracker4 != null) {
            visibleItemTracker4.reportVisibleItems();
        }
    }

    /**
     * Kind 5: updates the dialog's dim amount, then removes this listener from the dialog's
     * container.
     */
    public static final void updateDimAfterLayout(LayoutChangeListener34 layoutChangeListener34, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        ((LiveBottomSheetDialog) layoutChangeListener34.target).updateDimAmount();
        ((LiveBottomSheetDialog) layoutChangeListener34.target).container.removeOnLayoutChangeListener(layoutChangeListener34);
    }

    public LayoutChangeListener34(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 0:
                updateSheetOffset(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 1:
                refreshEffectBackground(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 2:
                applyStatusBarMargin(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 3:
                releaseRenderOnResize(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 4:
                reportEffectsAfterLayout(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 5:
                updateDimAfterLayout(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            default:
                return;
        }
    }
}
