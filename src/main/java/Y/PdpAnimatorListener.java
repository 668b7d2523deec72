/*
 * Routes animator callbacks on the product detail page to one of seven behaviours, numbered 0 to 6
 * and chosen by the constructor's int, each casting target to the type that behaviour expects. End
 * cases tear down a one-time swipe hint, reset body animations, or restore flags that the matching
 * start case cleared, so cases 3, 4 and 5 rely on start and end arriving in pairs. Case 6 ignores
 * start, and types without a case fall back to the adapter's defaults.
 */
package Y;

import X.AnimationEventType;
import X.BottomSheetController;
import X.FragmentUtils;
import X.GestureTutorialMetricsRepo;
import X.HandAnimationView;
import X.PdpBinding;
import X.PdpTracker;
import X.SeaEventType;
import X.SeaPdpBinding;
import X.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.bytedance.keva.Keva;
import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.PdpBodyAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpBodyWidget;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Animator listener shared by the product detail page; {@code type} selects the
 * behaviour and {@code target} holds the object it works on.
 */
public class PdpAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Selects the branch and stays fixed for the listener's life.
     */
    public final int type;
    /**
     * Cast per case to PdpBodyAssem, SeaPdpBodyWidget, PdpBodyWidget, PdpBinding, SeaPdpBinding or
     * BottomSheetController.
     */
    public Object target;

    /**
     * Takes the target first and the selector second.
     */
    public PdpAnimatorListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 0: {
                // The device id serves as the Keva key for the seen flag checked below.
                PdpBodyAssem pdpBodyAssem = (PdpBodyAssem) this.target;
                AnimationEventType animationEventType = AnimationEventType.TIME_END;
                Keva keva = GestureTutorialMetricsRepo.metricsRepo;
                // The swipe hint is shown only once per device
                if (keva.getBoolean(DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId(), false)) {
                    return;
                }
                // Tracking happens once: the result is logged only if the view model and its
                // tracker exist, but the flag is stored and needsTracking cleared either way, so
                // later ends on this device return at the check above.
                if (pdpBodyAssem.needsTracking) {
                    PdpViewModel pdpViewModel = pdpBodyAssem.getPdpViewModel();
                    if (pdpViewModel != null && pdpViewModel.eventTracker != null) {
                        PdpTracker.logAnimationResult((PdpFragment) FragmentUtils.getFragment(pdpBodyAssem), animationEventType);
                    }
                    keva.storeBoolean(DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId(), true);
                    pdpBodyAssem.needsTracking = false;
                }
                // The hand is hidden, both hint animators are cancelled, stripped of listeners and
                // dropped so the assem keeps no reference to them, and finally the hint box is set
                // to alpha 0.
                HandAnimationView animHand = (HandAnimationView) pdpBodyAssem.getContentView().findViewById(R.id.if7);
                LinearLayout llHintBox = (LinearLayout) pdpBodyAssem.getContentView().findViewById(R.id.w5z);
                ViewUtils.setVisibility(8, animHand);
                AnimatorSet animatorSet = pdpBodyAssem.swipeHintAnimatorSet;
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                AnimatorSet animatorSet2 = pdpBodyAssem.swipeHintAnimatorSet;
                if (animatorSet2 != null) {
                    animatorSet2.removeAllListeners();
                }
                pdpBodyAssem.swipeHintAnimatorSet = null;
                ValueAnimator valueAnimator = pdpBodyAssem.fadeAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                ValueAnimator valueAnimator2 = pdpBodyAssem.fadeAnimator;
                if (valueAnimator2 != null) {
                    valueAnimator2.removeAllListeners();
                }
                pdpBodyAssem.fadeAnimator = null;
                ViewUtils.setViewAlpha(llHintBox, 0.0f);
                return;
            }
            case 1: {
                ((SeaPdpBodyWidget) this.target).handleEventType(SeaEventType.TIME_END);
                return;
            }
            case 2: {
                ((PdpBodyWidget) this.target).resetAnimations(AnimationEventType.TIME_END);
                return;
            }
            // Turns the presenter's animation flag back on after the start case turned it off, and
            // resets dragged.
            case 3: {
                ((PdpBinding) this.target).presenter.animationEnabled = true;
                ((PdpBinding) this.target).dragged = false;
                return;
            }
            // Sets dataMounted back to true after the start case set it false, and resets dragged.
            case 4: {
                ((SeaPdpBinding) this.target).host.dataMounted = true;
                ((SeaPdpBinding) this.target).dragged = false;
                return;
            }
            // The state goes from 3 at start to 0 at end, and isAnimating is cleared.
            case 5: {
                ((BottomSheetController) this.target).setAnimationState(0);
                ((BottomSheetController) this.target).isAnimating = false;
                return;
            }
            // Only sets state 1; the start callback for this type does nothing.
            case 6: {
                ((BottomSheetController) this.target).setAnimationState(1);
                return;
            }
            default: {
                super.onAnimationEnd(animation);
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.type) {
            // Disables the presenter's animation flag for the duration of the animation; the end
            // case restores it.
            case 3: {
                ((PdpBinding) this.target).presenter.animationEnabled = false;
                return;
            }
            case 4: {
                ((SeaPdpBinding) this.target).host.dataMounted = false;
                return;
            }
            case 5: {
                ((BottomSheetController) this.target).setAnimationState(3);
                return;
            }
            // Returns without calling super.
            case 6: {
                return;
            }
            default: {
                super.onAnimationStart(animation);
                return;
            }
        }
    }
}
