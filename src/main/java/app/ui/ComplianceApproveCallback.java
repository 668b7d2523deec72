/*
 * Waits for a consent decision and acts only on approval. It launches a coroutine on the IO
 * dispatcher carrying the page URL, ad id, campaign, medium and term captured at construction,
 * then unregisters itself from the device consent service. Any other status leaves the callback
 * registered, so it can still react to a later decision.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ComplianceApproveCallback extends ComplianceCallbackBase {
    public final String pageUrl;
    public final String adId;
    public final String campaign;
    public final String medium;
    public final String term;

    public ComplianceApproveCallback(String pageUrl, String adId, String campaign, String medium, String term) {
        this.pageUrl = pageUrl;
        this.adId = adId;
        this.campaign = campaign;
        this.medium = medium;
        this.term = term;
    }

    @Override
    public final void onResult(ConsentStatus status) {
        if (ConsentStatus.APPROVE == status) {
            AttributionManager attributionManager = AttributionManager.INSTANCE;
            String url = pageUrl;
            String ad = adId;
            String campaignName = campaign;
            String mediumName = medium;
            String termName = term;
            attributionManager.getClass();
            CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher), null, null, new ComplianceApproveCoroutine(url, ad, campaignName, mediumName, termName, null), 3);
            // Unregistering right after the launch keeps a single approval from starting the
            // coroutine more than once.
            ComplianceServiceProvider.getPNSDeviceConsentService().unregister(this);
        }
    }
}
