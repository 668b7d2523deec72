/*
 * Builds the progress-bar ad component for a landing page. getConfig follows the ad model to the
 * landing page's progress-bar config and returns null at any missing link. createComponent climbs
 * from the host view's parent to the nearest ancestor ViewGroup with id R.id.v6_ and finds the
 * R.id.rio view from the root. Loading and complete state components are built over that view with
 * a ProgressBarHolder bound to the ancestor. An AdProgressHandler then receives the context, the
 * ancestor, the configured height, the model and an EventRouter3 over both components.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.commercialize.model.AdStyleActionModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentConfig;
import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageConfig;
import com.ss.android.ugc.tiktok.lite.R;

public final class LandingProgressFactory extends ComponentFactoryBase {
    @Override // X.ComponentFactoryBase
    public AnimationHandler2 createComponent(SparkContext sparkContext, AdWebModel adWebModel, AdOneStopLandingPageComponentConfig adOneStopLandingPageComponentConfig) {
        KitView kitView;
        View hostView;
        ViewParent parent;
        View view = null;
        // A missing kit view, host view or parent ends the build with null.
        if ((kitView = sparkContext.LJIJI()) == null || (hostView = kitView.getView()) == null || (parent = hostView.getParent()) == null) {
            return null;
        }
        // Walk up the parents to the enclosing container with the landing page id
        if (parent instanceof View) {
            View view2 = (View) parent;
            while (true) {
                // The host view itself is never tested; the search starts at its parent and stops
                // at the first matching ViewGroup, or leaves view null when a parent is null or
                // not a View.
                if (view2.getId() != R.id.v6_ || !(view2 instanceof ViewGroup)) {
                    ViewParent parent2 = view2.getParent();
                    if (parent2 == null) {
                        break;
                    } else if (!(parent2 instanceof View)) {
                        break;
                    } else {
                        View view3 = (View) parent2;
                        view2 = view3;
                    }
                } else {
                    view = view2;
                    break;
                }
            }
        }
        // Casting null is allowed, so a failed search reaches the null check below and returns
        // null.
        ViewGroup viewGroup = (ViewGroup) view;
        if (viewGroup == null) {
            return null;
        }
        View rootView = hostView.getRootView();
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(R.id.rio);
        if (findViewById == null) {
            return null;
        }
        // The holder looks up its progress bar inside the ancestor only when first used, so it can
        // be created before that bar exists.
        ProgressBarHolder progressBarHolder = new ProgressBarHolder(viewGroup);
        return new AdProgressHandler(sparkContext, viewGroup, adOneStopLandingPageComponentConfig.getHeight(), adWebModel, new EventRouter3(new LoadingComponentFactory().build(findViewById, adOneStopLandingPageComponentConfig, progressBarHolder), new CompleteComponentFactory().build(findViewById, adOneStopLandingPageComponentConfig, progressBarHolder)));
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
        return landingPageConfig.getProgressBarConfig();
    }
}
