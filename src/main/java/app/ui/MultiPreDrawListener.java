/*
 * Four pre-draw behaviours chosen by type, each reading its target from primary. Type 0 forwards
 * the pre-draw to a page lifecycle service of a web view once its kit view exists, and type 1
 * makes an activity's status and navigation bars transparent on every pre-draw. Type 2 stamps the
 * pre-draw time for a video delegate and unregisters from the splash mask's observer. Type 3 waits
 * until an autofill banner's label and chip container are measured, then records their widths,
 * clears old chips and adds one chip per stored autofill field.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bytedance.pipo.ttpay.onboarding.TTPayOnBoardingActivity;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.aweme.autofill.model.AdAutofillModel;
import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Pre-draw listener whose behaviour is selected by {@code type}.
 */
public class MultiPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int type;
    public Object primary;

    public MultiPreDrawListener(Object primary, int type) {
        this.type = type;
        this.primary = primary;
    }


    @Override  // android.view.ViewTreeObserver$OnPreDrawListener
    public final boolean onPreDraw() {
        switch (this.type) {
            case 0:{
                return MultiPreDrawListener.onPreDraw$0(((MultiPreDrawListener)this));
            }
            case 1:{
                return MultiPreDrawListener.onPreDraw$1(((MultiPreDrawListener)this));
            }
            case 2:{
                return MultiPreDrawListener.onPreDraw$2(((MultiPreDrawListener)this));
            }
            case 3:{
                return MultiPreDrawListener.onPreDraw$3(((MultiPreDrawListener)this));
            }
            default:{
                // Unknown types return false, cancelling the current drawing pass.
                return false;
            }
        }
    }

    public static final boolean onPreDraw$0(MultiPreDrawListener this$0) {
        // Nothing is forwarded until the kit view exists, and this handler never removes the
        // listener, so it runs on each pre-draw.
        if(((SparkView)this$0.primary).kitView != null) {
            ServiceContainer serviceContainer = ((SparkView)this$0.primary).serviceContainer;
            if(serviceContainer != null) {
                PageLifecycleListener2 lifecycleListener = serviceContainer.getService(PageLifecycleListener2.class);
                if(lifecycleListener != null) {
                    lifecycleListener.onViewPreDraw();
                }
            }
        }
        return true;
    }

    /**
     * Never unregisters, so it runs on every pre-draw; color 0 is fully transparent for both bars.
     */
    public static final boolean onPreDraw$1(MultiPreDrawListener this$0) {
        ((TTPayOnBoardingActivity)this$0.primary).getWindow().setNavigationBarColor(0);
        ((TTPayOnBoardingActivity)this$0.primary).getWindow().setStatusBarColor(0);
        return true;
    }

    public static final boolean onPreDraw$2(MultiPreDrawListener this$0) {
        // The time is overwritten on every call that reaches here; only removing the listener
        // below keeps it at the first pre-draw.
        FirstFrameTracker.preDrawTime = System.currentTimeMillis();
        View splashMask = ((CommerceVideoDelegateKt)this$0.primary).awesomeSplashMask;
        // Without a mask or its observer there is nothing to remove from, so the listener stays
        // registered and fires again.
        if(splashMask != null && splashMask.getViewTreeObserver() != null) {
            View currentMask = ((CommerceVideoDelegateKt)this$0.primary).awesomeSplashMask;
            if(currentMask != null) {
                ViewTreeObserver viewTreeObserver = currentMask.getViewTreeObserver();
                if(viewTreeObserver != null) {
                    viewTreeObserver.removeOnPreDrawListener(this$0);
                    // Also drops the listener from ListenerRegistry's records for this observer,
                    // matching the direct removal above.
                    ListenerRegistry.unregister(viewTreeObserver, this$0, ViewTreeObserver.OnPreDrawListener.class);
                }
            }
        }
        return true;
    }

    public static final boolean onPreDraw$3(MultiPreDrawListener this$0) {
        // Early returns of true let the frame draw and keep the listener registered, so the check
        // repeats on the next frame.
        View labelView = ((AutofillBannerView)this$0.primary).labelView;
        if(labelView == null) {
            return true;
        }
        View containerView = ((AutofillBannerView)this$0.primary).chipContainer;
        if(containerView == null) {
            return true;
        }
        // Wait until both views have been measured.
        if(containerView.getWidth() == 0) {
            return true;
        }
        if(labelView.getWidth() == 0) {
            return true;
        }
        // The listener is removed before the chips are rebuilt, then the widths are stored:
        // labelWidth adds the label's start margin when its params carry margins, e.g. a 120 px
        // label with a 16 px start margin gives 136, and containerWidth is the container's full
        // width.
        View bannerView = ((AutofillBannerView)this$0.primary).bannerView;
        if(bannerView != null) {
            ViewTreeObserver viewTreeObserver = bannerView.getViewTreeObserver();
            if(viewTreeObserver != null) {
                viewTreeObserver.removeOnPreDrawListener(this$0);
                ListenerRegistry.unregister(viewTreeObserver, this$0, ViewTreeObserver.OnPreDrawListener.class);
            }
        }
        ((AutofillBannerView)this$0.primary).labelWidth = labelView.getWidth() + (labelView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams)labelView.getLayoutParams()).getMarginStart() : 0);
        ((AutofillBannerView)this$0.primary).containerWidth = containerView.getWidth();
        ViewGroup chipContainer = ((AutofillBannerView)this$0.primary).chipContainer;
        if(chipContainer != null) {
            // The removal point is recorded before removeAllViews clears the old chips.
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(chipContainer, null);
            chipContainer.removeAllViews();
        }
        ((AutofillBannerView)this$0.primary).chipCount = 0;
        ((AutofillBannerView)this$0.primary).selectedChip = null;
        ((AutofillBannerView)this$0.primary).selectedField = null;
        // Chip count and selection were reset above, so the ten fields below are added from a
        // clean slate in a fixed order; the last argument is true only for address, email and
        // mobile.
        AutofillBannerView autofillBanner = (AutofillBannerView)this$0.primary;
        // The model is dereferenced directly, so getAdAutofillModel must not return null here.
        AdAutofillModel model = AdAutofillTracker.getAdAutofillModel();
        autofillBanner.addPaymentChip(R.id.b7m, "first_name", model.firstName, false);
        autofillBanner.addPaymentChip(R.id.b7o, "last_name", model.lastName, false);
        autofillBanner.addPaymentChip(R.id.b7h, "address", model.address, true);
        autofillBanner.addPaymentChip(R.id.b7v, "unit", model.unit, false);
        autofillBanner.addPaymentChip(R.id.b7j, "city", model.city, false);
        autofillBanner.addPaymentChip(R.id.b7s, "state", model.state, false);
        autofillBanner.addPaymentChip(R.id.b7w, "zip_code", model.zipCode, false);
        autofillBanner.addPaymentChip(R.id.b7k, "country", model.country, false);
        autofillBanner.addPaymentChip(R.id.b7l, "email", model.email, true);
        autofillBanner.addPaymentChip(R.id.b7q, "mobile", model.mobile, true);
        // Returning false cancels the current drawing pass, unlike the early returns above which
        // let it proceed.
        return false;
    }
}
