/*
 * Tracks a bottom sheet's drag state and size and reports both to two optional listeners. The
 * sheet drives it through onSlide and onSheetStateChanged: each slide offset becomes a visible
 * height that is dropped if above the cached maximum, otherwise sent with a height ratio to the
 * metrics listener, while sheet states are mapped onto the panel's own integer states for the
 * state listener. Sizes and the ratio are cached in fields where zero means unmeasured, filled
 * either by updateMetrics or lazily on the first slide that needs them.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.ecommerce.dependency.commonfeed.CommonFeedDependService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.commonfeed.ICommonFeedDependService;
import adapters.SheetAnimatorAdapter;
import adapters.SheetAnimatorUpdateListener;

public final class BottomSheetController implements LandingPageAware {
    /**
     * Panel state, starting at 1; onSheetStateChanged only ever sets 0, 1 or 2, and onSlide
     * requests 4 on a downward drag.
     */
    public int state;
    /**
     * True only while the sheet reports state 2; gates the drag-down check in onSlide.
     */
    public boolean dragging;
    /**
     * Cached sizes; zero means not yet measured, and onSlide fills each zero before use.
     */
    public int sheetHeight;
    public int peekHeight;
    public int maxHeight;
    /**
     * Offset from the previous slide, used to tell that the sheet is still moving down.
     */
    public float lastOffset;
    /**
     * Value from computeHeightRatio; anything under 0.001 counts as unset and is recomputed on the
     * next slide.
     */
    public float heightRatio;
    /**
     * Fixed at 1.0, so maxHeight is sheetHeight passed through toPixels.
     */
    public final float fullRatio;
    public SheetMetricsListener metricsListener;
    public SheetStateListener2 stateListener;
    public TuxSheet sheet;
    /**
     * When set, computeHeightRatio returns the peek height instead of 73% of the sheet height.
     */
    public boolean fullHeightMode;

    public BottomSheetController() {
        this.state = 1;
        this.fullRatio = 1.0F;
    }

    /**
     * Re-measures the sheet and notifies the metrics listener with the peek height and new ratio.
     * It does nothing if the sheet, its view or its behavior is missing or if either height is not
     * positive, so cached sizes are never overwritten with zeros.
     */
    public final void updateMetrics() {
        TuxSheet sheetRef = this.sheet;
        if (sheetRef == null) return;
        View view = sheetRef.getView();
        if (view == null) return;
        int height = view.getMeasuredHeight();
        BottomSheetBehavior<?> behavior = this.getSheetBehavior();
        if (behavior == null) return;
        int peek = behavior.getPeekHeight();
        if (height > 0 && peek > 0) {
            this.sheetHeight = height;
            this.peekHeight = peek;
            float ratio = this.computeHeightRatio(height, peek);
            this.heightRatio = ratio;
            this.maxHeight = DimensionUtils2.toPixels((float) this.sheetHeight * this.fullRatio);
            SheetMetricsListener listener = this.metricsListener;
            if (listener != null) {
                listener.onSheetMetricsChanged((float) this.peekHeight, ratio);
            }
        }
    }

    /**
     * Finds the behavior through the sheet's child fragment tagged sheet_content_fragment. Returns
     * null when the sheet, its child manager or that fragment is missing, and any exception thrown
     * during the lookup also yields null.
     */
    public final BottomSheetBehavior<?> getSheetBehavior() {
        Object result = null;
        try {
            Fragment f = this.sheet;
            FragmentManager fm;
            Fragment contentFrag;
            if (f != null && (fm = f.getChildFragmentManager()) != null
                    && (contentFrag = fm.findFragmentByTag("sheet_content_fragment")) != null) {
                String pageId = TuxSheet._pnsPageId;
                result = SheetHelper.getSheetBehavior(contentFrag);
            } else {
                result = null;
            }
            Result2.constructor_impl(result);
        } catch (Throwable t) {
            result = new ResultFailure(t);
            Result2.constructor_impl(result);
        }
        return (BottomSheetBehavior<?>) (Result2.isFailure_impl(result) ? null : result);
    }

    /**
     * Returns a height, not a fraction: the peek height when the common-feed service enables
     * unified shrinking or fullHeightMode is set, otherwise 73% of the sheet height, e.g. sheet
     * 1000 and peek 400 give 730. The service comes from the plugin factory with a timed load
     * report when the SaaS gate is on, else from the registry; a null service skips the shrink
     * check.
     */
    public final float computeHeightRatio(int sheetH, int peekH) {
        IECommerceHostService service;
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInitialized();
            long start = SystemClock.elapsedRealtime();
            IECommerceHostService created = CommonFeedDependService.createICommonFeedDependServicebyMonsterPlugin(false);
            boolean success = created != null;
            String realClass = created != null ? created.getClass().getName() : null;
            EcomSaasReporter.reportServiceLoad(start, 1, ICommonFeedDependService.class.getName(), realClass, success);
            service = created;
        } else {
            ServiceLocator9.INSTANCE.ensureInitialized();
            service = ServiceLocator9.registry.getService(ICommonFeedDependService.class);
        }
        ICommonFeedDependService commonFeed = (ICommonFeedDependService) service;
        return commonFeed != null && commonFeed.isUnifyShrinkAbilityEnableFeedParams() ?
                (float) peekH : (this.fullHeightMode ? (float) peekH : (float) sheetH * 0.73F);
    }

    /**
     * Notifies the state listener with old and new values before storing the new one, even when
     * they are equal. Only a move to 4 from 3 or 0 starts a 300 ms animator running from 1 to 0,
     * whose listeners are given this controller.
     */
    public final void setState(int newState) {
        if (newState == 4 && (this.state == 3 || this.state == 0)) {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
            animator.setDuration(300L);
            animator.setInterpolator(InterpolatorFactory3.createInterpolator());
            animator.addUpdateListener(new SheetAnimatorUpdateListener(this, 15));
            animator.addListener(new SheetAnimatorAdapter(this, 6));
            animator.start();
        }
        SheetStateListener2 listener = this.stateListener;
        if (listener != null) {
            listener.onStateChanged(this.state, newState);
        }
        this.state = newState;
    }

    /**
     * Registers a layout listener on the root view's tree observer, plus an attach-state listener
     * that holds both the root view and that layout listener.
     */
    public final void observeLayout(View rootView) {
        PageLayoutListener listener = new PageLayoutListener(this, rootView, 7);
        ViewUtils5.addLayoutListener(rootView.getViewTreeObserver(), listener);
        rootView.addOnAttachStateChangeListener(new AttachStateListener10(rootView, listener, 3));
    }

    /**
     * Never consumes the back press.
     */
    @Override
    public boolean onBackPress() {
        return false;
    }

    /**
     * A drag that is below offset 0 and still moving down forces state 4; setState is skipped once
     * already in 4, so it fires a single time per such drag.
     */
    @Override
    public void onSlide(TuxSheet tuxSheet, float slideOffset) {
        View v;
        if (this.dragging && slideOffset < 0.0F && slideOffset < this.lastOffset) {
            if (this.state != 4) {
                this.setState(4);
            }
        }
        // Recorded before the early returns below, so the downward check compares against every
        // offset even when measuring fails.
        this.lastOffset = slideOffset;
        // Each size still zero is filled here; if the view or behavior is unavailable the slide is
        // not reported at all.
        if (this.sheetHeight == 0) {
            v = tuxSheet.getView();
            if (v == null) return;
            this.sheetHeight = v.getMeasuredHeight();
        }
        if (this.peekHeight == 0) {
            BottomSheetBehavior<?> behavior = this.getSheetBehavior();
            if (behavior == null) return;
            this.peekHeight = behavior.getPeekHeight();
        }
        if (this.maxHeight == 0) {
            this.maxHeight = DimensionUtils2.toPixels((float) this.sheetHeight * this.fullRatio);
        }
        if (this.heightRatio < 0.001F) {
            this.heightRatio = this.computeHeightRatio(this.sheetHeight, this.peekHeight);
        }
        // Visible height: grows from the peek height to the full height above offset 0, shrinks to zero below it
        float targetPx = slideOffset >= 0.0F ?
                (float) this.peekHeight + (float) (this.sheetHeight - this.peekHeight) * slideOffset :
                (1 + slideOffset) * (float) this.peekHeight;
        // Example with peek 400 and sheet 1000: offset 0.5 gives 400 + 600 × 0.5 = 700, offset
        // -0.25 gives 0.75 × 400 = 300. This finite check drops NaN and infinite results.
        if (Math.abs(targetPx) <= Float.MAX_VALUE) {
            int h = DimensionUtils2.toPixels(targetPx);
            // Heights above maxHeight are not reported; both values pass through toPixels, so they
            // are compared in the same units.
            boolean validRange = h <= this.maxHeight;
            if (validRange) {
                SheetMetricsListener listener = this.metricsListener;
                if (listener != null) {
                    float reportH = h > this.maxHeight ? (float) this.maxHeight : (float) h;
                    listener.onSheetMetricsChanged(reportH, this.heightRatio);
                }
            }
        }
    }

    /**
     * Maps sheet states directly instead of calling setState, so no animation runs here; dragging
     * is recomputed on every call, and the listener sees old and new state before the new one is
     * stored.
     */
    @Override
    public void onSheetStateChanged(TuxSheet tuxSheet, int sheetState) {
        Integer it;
        this.dragging = sheetState == 2;
        // Map the sheet's states onto the panel's own; any other state leaves it unchanged
        switch (sheetState) {
            case 1:
                it = 2;
                break;
            case 3:
            case 4:
                it = 0;
                break;
            case 5:
                it = 1;
                break;
            default:
                it = null;
        }
        if (it != null) {
            int targetState = it;
            SheetStateListener2 listener = this.stateListener;
            if (listener != null) {
                listener.onStateChanged(this.state, targetState);
            }
            this.state = targetState;
        }
    }
}
