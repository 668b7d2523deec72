/*
 * Immutable EffectCallbackBase value carrying one LandingPageDataResponse so it can be passed
 * along as a single object.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.aggregationproscons.api.LandingPageDataResponse;

public final class LandingPageDataResult implements EffectCallbackBase {
    public final LandingPageDataResponse response;

    public LandingPageDataResult(LandingPageDataResponse landingPageDataResponse) {
        this.response = landingPageDataResponse;
    }
}
