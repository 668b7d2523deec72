/*
 * Routes render, load-error and page-start callbacks from a KitView to one of three targets chosen
 * by type: a content-cell live protocol (0), a profile live protocol (1) or a feed banner card
 * (2). Each override switches on type and calls a static helper that casts target to the class
 * that type expects. Callbacks a type does not handle fall back to KitLinkedNode.
 */
package app.ui;

import Y.ReleaseInstanceRunnable;

import com.ss.android.ugc.profile.business.live.ContentCellLiveEventProtocol;
import com.ss.android.ugc.profile.business.live.ProfileAdvancedFeatureLiveEventProtocol;

public class ActionDispatcher11 extends KitLinkedNode {
    // Selects which callback handler runs.
    public final int type;
    /**
     * Each helper casts this without a check, so it must be a ContentCellLiveEventProtocol for
     * type 0, a ProfileAdvancedFeatureLiveEventProtocol for type 1 and a LynxFeedBannerCard for
     * type 2.
     */
    public Object target;

    public ActionDispatcher11(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Posts a ReleaseInstanceRunnable for the card to the TaskScheduler, then reports the failure
     * with the time elapsed since the card's startTimeMillis.
     */
    public static final void onLoadErrorInfo(ActionDispatcher11 dispatcher, KitView kitView, String str, LoadError loadError) {
        int i;
        // A null code is reported as -1 and a null message as an empty string. For example, with
        // no code and no message 1,500 ms after start, the report gets -1, the card url, 1500 and
        // the fixed label with nothing after it.
        Integer num = loadError.code;
        if (num != null) {
            i = num.intValue();
        } else {
            i = -1;
        }
        String str2 = loadError.message;
        if (str2 == null) {
            str2 = "";
        }
        LynxFeedBannerCard lynxFeedBannerCard = (LynxFeedBannerCard) dispatcher.target;
        SingletonHolder<LynxFeedInstanceManager> instanceHolder = LynxFeedInstanceManager.instanceHolder;
        TaskScheduler.getInstance().post(new ReleaseInstanceRunnable(lynxFeedBannerCard, 128));
        LynxFeedMonitor.reportSparkError(i, lynxFeedBannerCard.url, System.currentTimeMillis() - lynxFeedBannerCard.startTimeMillis, "spark fail: " + str2);
    }

    public static final void onRender(ActionDispatcher11 dispatcher, KitView kitView) {
        ContentCellLiveEventProtocol contentCellLiveEventProtocol = (ContentCellLiveEventProtocol) dispatcher.target;
        // Only a bound protocol reacts; an unbound one ignores the render.
        if (contentCellLiveEventProtocol.isBound) {
            contentCellLiveEventProtocol.clearCache();
        }
    }

    public static final void onRender2(ActionDispatcher11 dispatcher, KitView kitView) {
        ProfileAdvancedFeatureLiveEventProtocol profileAdvancedFeatureLiveEventProtocol = (ProfileAdvancedFeatureLiveEventProtocol) dispatcher.target;
        if (profileAdvancedFeatureLiveEventProtocol.isBound) {
            profileAdvancedFeatureLiveEventProtocol.refreshOnRender();
        }
    }

    public static final void onRender3(ActionDispatcher11 dispatcher, KitView kitView) {
        LynxFeedBannerCard lynxFeedBannerCard = (LynxFeedBannerCard) dispatcher.target;
        // The retry flag is set before retryLoad runs, so it is already on during the reload.
        lynxFeedBannerCard.shouldRetry = true;
        lynxFeedBannerCard.retryLoad();
    }

    public static final void onPageStart(ActionDispatcher11 dispatcher, KitView kitView, String str) {
    }

    @Override
    public final void onLoadErrorInfo(KitView kitView, String str, LoadError loadError) {
        // Only type 2 handles load errors here; types 0 and 1 pass them to the superclass.
        if (this.type != 2) {
            super.onLoadErrorInfo(kitView, str, loadError);
            return;
        }
        onLoadErrorInfo(this, kitView, str, loadError);
    }

    @Override
    public final void onRender(KitView kitView) {
        switch (this.type) {
            case 0:
                onRender(this, kitView);
                return;
            case 1:
                onRender2(this, kitView);
                return;
            case 2:
                onRender3(this, kitView);
                return;
            default:
                super.onRender(kitView);
                return;
        }
    }

    @Override
    public final void onPageStart(KitView kitView, String str) {
        // Type 2 routes page start to an empty helper, so for the banner card the event is dropped
        // instead of reaching the superclass.
        if (this.type != 2) {
            super.onPageStart(kitView, str);
            return;
        }
        onPageStart(this, kitView, str);
    }
}
