/*
 * Four-argument function object that captures a consent service, a current status, a collector and
 * a callback. When invoked, it casts its arguments to a scenario, a new status, a consent key and
 * a flow. It then passes all eight values to collectConsent.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.consent.collector.PNSConsentCollectorServiceImpl;

import kotlin.Unit;

public final class ConsentCollectFunction extends LambdaBase implements QuadFunction {

    public final PNSConsentCollectorServiceImpl service;
    public final ConsentStatus status;
    public final ConsentCollector consentCollector;
    public final ConsentCollectCallback collectCallback;

    public ConsentCollectFunction(PNSConsentCollectorServiceImpl service, ConsentStatus status, ConsentCollector consentCollector, ConsentCollectCallback collectCallback) {
        // The 4 matches the four parameters that invoke takes.
        super(4);
        this.service = service;
        this.status = status;
        this.consentCollector = consentCollector;
        this.collectCallback = collectCallback;
    }

    @Override
    public final Object invoke(Object scenario, Object consentStatusObj, Object consentKeyObj, Object flowObj) {
        // The casts are unchecked. An argument of the wrong type throws ClassCastException before
        // the service is reached, while null passes through the cast.
        String scenarioStr = (String) scenario;
        ConsentStatus newStatus = (ConsentStatus) consentStatusObj;
        String consentKey = (String) consentKeyObj;
        String flow = (String) flowObj;
        
        ConsentCollectFunction function = this;
        function.service.collectConsent(scenarioStr, function.status, newStatus, consentKey, flow, function.consentCollector, function.collectCallback);
        
        // Always returns Unit.INSTANCE; the useful work is the side effect of collectConsent.
        return Unit.INSTANCE;
    }
}
