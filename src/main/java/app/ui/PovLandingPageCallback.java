/*
 * Single-method sink that receives a wrapped landing page result together with the holder that
 * asked for it.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.request.ladingpage.PovLandingPageResponseData;

public interface PovLandingPageCallback {
    void deliverResult(LandingResultWrapper<PovLandingPageResponseData> result, PovLandingPageRequestHolder requestHolder);
}
