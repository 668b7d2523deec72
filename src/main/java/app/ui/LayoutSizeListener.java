/*
 * Implements one global-layout callback that serves four sizing jobs, picking the job from the
 * kind fixed at construction. Each job casts target and extra for itself, so the objects passed in
 * must match the kind: a SheetStateController with the View whose observer holds the listener, an
 * IntRef with the intro fragment for the two text-height kinds, or a View with a Function1
 * callback. Kinds 1 and 2 unregister after one run, and kind 0 unregisters once it has a height.
 * Kind 3 stays registered and reports on every layout.
 */
package app.ui;

import app.lambdas.DispatchingAnimatorAdapter;
import app.lambdas.DispatchingUpdateListener;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

// Routes onGlobalLayout to one of several size handlers, chosen by kind.
public class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Selects the handler in onGlobalLayout; any value outside 0 to 3 makes the callback do
     * nothing.
     */
    public final int kind;
    /**
     * Cast by the handler according to kind: a SheetStateController for 0, an IntRef receiving the
     * shared height for 1 and 2, and the View whose height is read for 3.
     */
    public Object target;
    /**
     * Second object for the handler: the View whose tree observer holds this listener for kind 0,
     * the intro fragment for kinds 1 and 2, and a Function1 taking the height in dp for kind 3.
     */
    public Object extra;

    public LayoutSizeListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: LayoutSizeListener.onSheetContentLayout(this); return;
            case 1: LayoutSizeListener.onPrimaryTextLayout(this); return;
            case 2: LayoutSizeListener.onSecondaryTextLayout(this); return;
            case 3: LayoutSizeListener.onViewHeightLayout(this); return;
        }
    }

    /**
     * Waits for the fragment's view to have a positive measured height. Until then, and also when
     * the fragment reference is cleared or the view is null, it stays registered and tries again
     * on the next layout. Once a height exists it unregisters before starting the animation, so
     * the animation starts only once. It then stores the height as contentHeight and runs a 0-to-1
     * float animation whose duration comes from animationDuration, with update and lifecycle
     * events dispatched back to the controller.
     */
    public static final void onSheetContentLayout(LayoutSizeListener wrapper) {
        Fragment fragment = ((SheetStateController) wrapper.target).fragmentRef.get();
        if (fragment != null) {
            View view = fragment.getView();
            if (view != null) {
                int measuredHeight = view.getMeasuredHeight();
                if (measuredHeight > 0) {
                    ViewUtils5.removeOnGlobalLayoutListener(((View) wrapper.extra).getViewTreeObserver(), wrapper);
                    SheetStateController sheetStateController = (SheetStateController) wrapper.target;
                    sheetStateController.contentHeight = measuredHeight;
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                    ofFloat.setDuration(((Number) sheetStateController.animationDuration.getValue()).longValue());
                    ofFloat.setInterpolator(InterpolatorFactory3.createInterpolator());
                    ofFloat.addUpdateListener(new DispatchingUpdateListener(sheetStateController, 1));
                    ofFloat.addListener(new DispatchingAnimatorAdapter(sheetStateController, 0));
                    ofFloat.start();
                }
            }
        }
    }

    /**
     * Equalizes the two text heights by storing the larger one in the IntRef and growing the
     * secondary view to it if that view is shorter. Example: primary 120 px and secondary 80 px
     * give element 120, and the secondary is set to 120; if the secondary is already taller,
     * nothing is resized.
     */
    public static final void onPrimaryTextLayout(LayoutSizeListener wrapper) {
        IntRef intRef = (IntRef) wrapper.target;
        int height = ((com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragmentV2) wrapper.extra).getPrimaryTextView().getHeight();
        int height2 = ((com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragmentV2) wrapper.extra).getSecondaryTextView().getHeight();
        intRef.element = height < height2 ? height2 : height;
        if (((com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragmentV2) wrapper.extra).getSecondaryTextView().getHeight() < ((IntRef) wrapper.target).element) {
            ((com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragmentV2) wrapper.extra).getSecondaryTextView().setHeight(((IntRef) wrapper.target).element);
        }
        // Unregisters from the primary view's observer unconditionally, so this runs once even if
        // both heights were still 0.
        ViewUtils5.removeOnGlobalLayoutListener(((com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragmentV2) wrapper.extra).getPrimaryTextView().getViewTreeObserver(), wrapper);
    }

    /**
     * Mirror of onPrimaryTextLayout with the roles swapped: the primary view is grown to the
     * larger height, and the listener is removed from the secondary view's observer.
     */
    public static final void onSecondaryTextLayout(LayoutSizeListener wrapper) {
        IntRef intRef = (IntRef) wrapper.target;
        int height = ((com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragmentV2) wrapper.extra).getSecondaryTextView().getHeight();
        int height2 = ((com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragmentV2) wrapper.extra).getPrimaryTextView().getHeight();
        intRef.element = height < height2 ? height2 : height;
        if (((com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragmentV2) wrapper.extra).getPrimaryTextView().getHeight() < ((IntRef) wrapper.target).element) {
            ((com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragmentV2) wrapper.extra).getPrimaryTextView().setHeight(((IntRef) wrapper.target).element);
        }
        ViewUtils5.removeOnGlobalLayoutListener(((com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragmentV2) wrapper.extra).getSecondaryTextView().getViewTreeObserver(), wrapper);
    }

    /**
     * Converts the target's pixel height to dp through ConverterUtil, truncates it to int and
     * passes it to the callback. It never unregisters, so the callback fires on every global
     * layout of the tree.
     */
    public static final void onViewHeightLayout(LayoutSizeListener wrapper) {
        ((Function1) wrapper.extra).invoke(Integer.valueOf((int) ConverterUtil.pxToDp(((View) wrapper.target).getHeight())));
    }
}
