/*
 * Fills a tracking event's parameters with payment duration data. It captures duration, result and
 * the optional method, error code, stage and scene at construction, then writes them into the
 * EventParamsBuilder passed to invoke. It also resolves the location dependency service to add the
 * current region, either from a plugin or from ServiceLocator2 depending on MonsterPluginGate, and
 * marks the event origin.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentDurationTrackingLambda extends LambdaBase implements Function1 {

    public final long duration;
    public final String result;
    public final String paymentMethodId;
    public final String errorCode;
    public final PaymentStage stage;
    public final PayScene payScene;

    public PaymentDurationTrackingLambda(long duration, String result,
                                         String paymentMethodId, String errorCode,
                                         PaymentStage stage, PayScene payScene) {
        // The arity is 1 because invoke takes exactly one argument, the parameter builder.
        super(1);
        this.duration = duration;
        this.result = result;
        this.paymentMethodId = paymentMethodId;
        this.errorCode = errorCode;
        this.stage = stage;
        this.payScene = payScene;
    }

    @Override
    public final Object invoke(Object eventParamsJavaScriptEvaluator) {
        // The argument must be an EventParamsBuilder; any other type throws ClassCastException.
        EventParamsBuilder params = (EventParamsBuilder) eventParamsJavaScriptEvaluator;
        params.put("duration", duration);
        params.put("result", result);
        String method = paymentMethodId;
        // Optional fields are written only when they are non-null, so a missing value leaves its
        // key out rather than storing null.
        if (method != null) {
            params.put("payment_method_id", method);
        }
        String error = errorCode;
        if (error != null) {
            params.put("error_code", error);
        }
        PaymentStage paymentStage = stage;
        if (paymentStage != null) {
            // Stage and scene are sent as their numeric codes converted to strings. For example, a
            // stage whose getStage() returns 2 is written as "2".
            params.put("stage", String.valueOf(paymentStage.getStage()));
        }
        PayScene scene = payScene;
        if (scene != null) {
            params.put("pay_scene", String.valueOf(scene.getNum()));
        }
        IECommerceHostService iLocationDependencyService;
        // With the gate on, the service is first created through the plugin. The creation start
        // time, the class names and whether it succeeded are reported, and a null result falls
        // back to the locator lookup.
        if (MonsterPluginGate.isEnabled()) {
            // ServiceLocator2 is initialized in both branches before its locator is used.
            ServiceLocator2.INSTANCE.initialize();
            long startCreate = SystemClock.elapsedRealtime();
            iLocationDependencyService = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false);
            boolean createSuccess = iLocationDependencyService != null;
            ServiceCreateMonitor.report(startCreate, 1, ILocationDependencyService.class.getName(),
                    iLocationDependencyService != null ? iLocationDependencyService.getClass().getName() : null, createSuccess);
            if (iLocationDependencyService == null) {
                iLocationDependencyService = ServiceLocator2.locator.getService(ILocationDependencyService.class);
            }
        } else {
            ServiceLocator2.INSTANCE.initialize();
            iLocationDependencyService = ServiceLocator2.locator.getService(ILocationDependencyService.class);
        }
        // The region code is lowercased with Locale.ROOT so the result does not depend on the
        // device locale; for example, "US" becomes "us".
        params.put("priority_region", ((ILocationDependencyService) iLocationDependencyService).getCurrentRegionCode().toLowerCase(Locale.ROOT));
        params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        // Returns Unit because the builder is changed in place and there is no value to return.
        return Unit.INSTANCE;
    }
}
