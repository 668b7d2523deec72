/*
 * Builds the background ad component for a landing page. getConfig walks the ad model down to the
 * landing page's background config and returns null at the first missing link. createComponent
 * finds the host view through the context's LJIJI kit view and locates the R.id.fdf container from
 * its root. It wraps both in an AlphaTarget4 and builds loading and complete state components,
 * which an EventRouter3 drives inside an AdWebHandler2.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.commercialize.model.AdStyleActionModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentConfig;
import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageConfig;
import com.ss.android.ugc.tiktok.lite.R;

public final class LandingBackgroundFactory extends ComponentFactoryBase {
    @Override // X.ComponentFactoryBase
    public AnimationHandler2 createComponent(SparkContext sparkContext, AdWebModel adWebModel, AdOneStopLandingPageComponentConfig adOneStopLandingPageComponentConfig) {
        KitView kitView;
        View hostView;
        View rootView;
        // A missing kit view, host view or root view means no component is built.
        if ((kitView = sparkContext.LJIJI()) == null || (hostView = kitView.getView()) == null || (rootView = hostView.getRootView()) == null) {
            return null;
        }
        // The container must be a ViewGroup found from the root; otherwise null is returned
        // instead of a handler with no container.
        View findViewById = rootView.getRootView().findViewById(R.id.fdf);
        if (!(findViewById instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) findViewById;
        if (viewGroup == null) {
            return null;
        }
        AlphaTarget4 alphaTarget4 = new AlphaTarget4(hostView, viewGroup);
        // Both state components share the host view and the alpha target, and either may be null
        // when its sub-config lacks animations.
        return new AdWebHandler2(adWebModel, new EventRouter3(new LoadingComponentFactory().build(hostView, adOneStopLandingPageComponentConfig, alphaTarget4), new CompleteComponentFactory().build(hostView, adOneStopLandingPageComponentConfig, alphaTarget4)), alphaTarget4, viewGroup);
    }

    @Override // X.ComponentFactoryBase
    public AdOneStopLandingPageComponentConfig getConfig(AdWebModel adWebModel) {
        AwemeRawAd awemeRawAd = adWebModel.getAwemeRawAd();
        if (awemeRawAd == null) {
            return null;
        }
        AdStyleActionModel adStyleActionModel = awemeRawAd.getAdStyleActionModel();
        if (adStyleActionModel == null) {
            return null;
        }
        AdOneStopLandingPageConfig landingPageConfig = adStyleActionModel.getLandingPageConfig();
        if (landingPageConfig == null) {
            return null;
        }
        return landingPageConfig.getBackgroundConfig();
    }
}
