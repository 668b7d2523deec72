/*
 * Zero-argument function that opens the key-value repository named by the consent handler's
 * repoName, reading the name on each invoke rather than at construction.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.compliance.consent.consentmanagementframework.business.TTRecommendationDSAConsentSDKHandlerServiceImpl;

import kotlin.jvm.functions.Function0;

public final class RecommendationDsaRepoProvider extends LambdaBase implements Function0 {
    /**
     * Held only for its repoName field, which must be set before invoke runs.
     */
    public final TTRecommendationDSAConsentSDKHandlerServiceImpl handler;

    public RecommendationDsaRepoProvider(TTRecommendationDSAConsentSDKHandlerServiceImpl tTRecommendationDSAConsentSDKHandlerServiceImpl) {
        super(0);
        this.handler = tTRecommendationDSAConsentSDKHandlerServiceImpl;
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo(this.handler.repoName);
    }
}
