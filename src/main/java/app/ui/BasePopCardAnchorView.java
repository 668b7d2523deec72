/*
 * Wraps the anchor business object returned by getAnchorBusiness() and forwards every AnchorView5
 * call to it, adding ec_page_quit tracking whose state lives in flipTracker. showAnchor records
 * whether the shown item is an ad. A later sendEvent passes that flag to the gate to decide
 * whether to register the tracker with the page lifecycle and event center. detachAnchor undoes
 * the registration and clears the flags. Subclasses supply only the business object.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;

/**
 * Anchor view that delegates to an anchor business and registers for
 * `ec_page_quit` events while the anchor is tracked.
 */
public abstract class BasePopCardAnchorView extends ProgressFrameLayout implements AnchorView5 {

    /**
     * Shared registration state: enabled marks whether the tracker is currently registered, so
     * registration in sendEvent and removal in detachAnchor each happen once per cycle.
     */
    public final EcomPageState flipTracker = new EcomPageState(0);

    public BasePopCardAnchorView(Context context) {
        super(context);
    }

    public abstract AnchorView5 getAnchorBusiness();

    @Override
    public final void detachAnchor() {
        EcomPageState tracker = flipTracker;
        // Unregistering runs only after a matching registration; a detach with tracking off just
        // resets the flags below.
        if (tracker.enabled) {
            tracker.pageLifecycle.unregister(tracker);
            IEventCenter eventCenter = tracker.eventCenter;
            if (eventCenter != null) {
                eventCenter.unregisterEvent("ec_page_quit", tracker.eventListener);
            }
            // Dropping the reference makes the next registration fetch a fresh event center from
            // the provider.
            tracker.eventCenter = null;
            tracker.enabled = false;
        }
        tracker.hasShown = false;
        tracker.hasClicked = false;
        tracker.isAd = false;
        // The business object is detached last, after the tracker state is cleared.
        getAnchorBusiness().detachAnchor();
    }

    @Override
    public final boolean sendEvent(EventParams3 eventParams3) throws JSONException {
        EcomPageState tracker = flipTracker;
        // The enabled check means repeated events register only once; tracking starts only when
        // the gate accepts the ad flag last set by showAnchor.
        if (LiveFeatureGate4.shouldTrack(tracker.isAd) && !tracker.enabled) {
            tracker.pageLifecycle.register(tracker);
            tracker.eventCenter = tracker.eventCenterProvider.invoke();
            IEventCenter eventCenter = tracker.eventCenter;
            // A null event center skips the subscription, yet enabled still becomes true, so no
            // retry happens until the next detach.
            if (eventCenter != null) {
                eventCenter.registerEvent("ec_page_quit", tracker.eventListener);
            }
            tracker.enabled = true;
        }
        getAnchorBusiness().sendEvent(eventParams3);
        // Reports true whatever the business call returns.
        return true;
    }

    @Override
    public final void showAnchor(AnchorCommonStruct anchorCommonStruct, MusicPageContext musicPageContext, int position, Function0<Unit> show) {
        getAnchorBusiness().showAnchor(anchorCommonStruct, musicPageContext, position, show);
        EcomPageState tracker = flipTracker;
        Aweme aweme = musicPageContext.getAweme();
        // Set after delegating; a context without an Aweme counts as not an ad.
        tracker.isAd = aweme != null && aweme.isAd();
    }

    @Override
    public final void setAnchorIndex(int index) {
        getAnchorBusiness().setAnchorIndex(index);
    }

    @Override
    public final void requestAnchorData(EventParams3 eventParams3, Function1<? super Boolean, Unit> callback) {
        getAnchorBusiness().requestAnchorData(eventParams3, callback);
    }

    @Override
    public AnchorMobConfig getAnchorMobConfiguration() {
        return getAnchorBusiness().getAnchorMobConfiguration();
    }

    @Override
    public final String buildEventJson(EventParams3 eventParams3) {
        return getAnchorBusiness().buildEventJson(eventParams3);
    }

    @Override
    public final void resetAnchor() {
        getAnchorBusiness().resetAnchor();
    }

    @Override
    public HashMap<String, String> getShowContentInfo() {
        return getAnchorBusiness().getShowContentInfo();
    }

    @Override
    public final boolean isAnchorShowing() {
        return getAnchorBusiness().isAnchorShowing();
    }

    @Override
    public final void setAlphaRatio(double alphaRatio) {
        // The ratio is kept on this view as well as passed to the business object.
        this.alphaRatio = alphaRatio;
        getAnchorBusiness().setAlphaRatio(alphaRatio);
    }
}
