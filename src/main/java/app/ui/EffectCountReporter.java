/*
 * Sends an effect-count report in the background each time reportEffectCount is called; the update
 * consumers in this package call it after their requests.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tpsc.privacy.account.effectcount.EffectCountApi;

import kotlin.Pair;

public final class EffectCountReporter {
    public static final EffectCountReporter INSTANCE = new EffectCountReporter();

    public static void reportEffectCount() {
        EffectCountApi effectCountApi = (EffectCountApi) PrivacyAgreementApiHolder.apiLazy.getValue();
        String reportKey = PrivacyReportConfig.reportKey;
        // The request is wrapped with the report key and a single report_to_tea flag and runs on
        // the IO scheduler. Results go to EffectCountConsumer and errors go to
        // EffectCountFetchPrivacyCallback2, and the returned subscription is not kept.
        PrivacyNetworkUtils.wrapRequest(effectCountApi.report(reportKey), reportKey, _0Nkk.LIZJ(new Pair<>("report_to_tea", "true"))).subscribeOn(IoSchedulers.io())
                .observeOn(_0srB.LIZIZ()).subscribe(EffectCountConsumer.INSTANCE, EffectCountFetchPrivacyCallback2.INSTANCE);
    }
}
