/*
 * Reports a tracking scope to the unified-data endpoint when ReportThrottle allows it. It
 * subscribes on the IO scheduler with a consumer that captures the callback and the scope.
 */
package app.ui;

import Y.CapturedConsumer;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PrivacyReporter {
    public static final PrivacyReporter INSTANCE = new PrivacyReporter();

    public static void report(TrackScope trackScope, String str, boolean z, Function0 function0) {
        if (ReportThrottle.shouldReport(trackScope, z)) {
            PrivacyUnifiedDataApi privacyUnifiedDataApi = (PrivacyUnifiedDataApi) PrivacyBatchApiHolder.apiLazy.getValue();
            String value = trackScope.getValue();
            PrivacyRequestHandler privacyRequestHandler = PrivacyServiceLocator.privacyApi;
            // The path comes from the locator's request handler, so PrivacyInit.init must have run
            // first. The scenario and report_to_tea pairs go only to the interceptors, not into
            // the API call itself.
            Observable4 applyInterceptors = PrivacyNetworkUtils.applyInterceptors(privacyUnifiedDataApi.fetchUnifiedData(privacyRequestHandler.unifiedDataApi, value), privacyRequestHandler.unifiedDataApi, MapUtilsKt.mapOfPairs(new Pair("scenario", str), new Pair("report_to_tea", "true")));
            IoScheduler2 io = IoScheduler2.get();
            Observable4 subscribeOn = applyInterceptors.subscribeOn(io);
            IoScheduler2 observeScheduler = IoScheduler2.get();
            Observable4 observeOn = subscribeOn.observeOn(observeScheduler);
            observeOn.subscribe(new CapturedConsumer(function0, trackScope, 5), new ResultConsumer2(null, 27));
        }
    }
}
