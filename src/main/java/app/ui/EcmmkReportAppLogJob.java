/*
 * Coroutine body that reports one app-log event through several host services and records it as a
 * fallback path. It turns the params into a JSON object tagged with an origin field, sends
 * key-by-key copies of it to ApmMonitorHelper, and passes the full object to the log service's
 * onEventV3. Only when the application service's boeCanUse is true does it hand the untagged
 * params to verifyTrackEvent. The three services come from the plugin factory or the host services
 * depending on EcomSaasSwitchGate. Any Throwable stops the remaining steps and is logged with its
 * message instead of escaping.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.ecmall.EcMallUgDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecmall.IEcMallUgDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService;

import excluded.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mixmall.event.applog.ECMMKDataReportHelper$reportAppLog$1", f = "ECMMKDataReportHelper.kt", l = {}, m = "invokeSuspend")
public final class EcmmkReportAppLogJob extends SuspendLambda implements Function2 {
    public final String eventName;
    public final Map<String, Object> params;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECMMKDataReportHelper@e43b.reportAppLog$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before the try, so it is not caught and logged below.
        ResultUtils.throwOnFailure(obj);
        try {
            PerfLogger perfLogger = PerfLogger.instance;
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("fallback to default reportAppLog, ");
            builder.append(this.eventName);
            StringBuilderUtils.logMessage(builder);
            perfLogger.getClass();
            // The fallback mark is recorded before any reporting, so it counts even when a later
            // step throws.
            PerfLogger.markFallback();
            JSONObject jSONObject = new JSONObject(this.params);
            // Added after construction, so the origin tag appears in every JSON object built from
            // this one but never in params.
            jSONObject.put("EVENT_ORIGIN_FEATURE", "TEMAI");
            JSONObject jSONObject2 = new JSONObject();
            JSONObject jSONObject3 = new JSONObject();
            // Both copies receive every key and value, including the origin tag; for params {a:1}
            // each holds a:1 plus EVENT_ORIGIN_FEATURE.
            Iterator<String> it = jSONObject.keys();
            while (it.hasNext()) {
                String next = it.next();
                Object obj3 = jSONObject.get(next);
                jSONObject3.put(next, obj3);
                jSONObject2.put(next, obj3);
            }
            ApmMonitorHelper apmMonitorHelper = ApmMonitorHelper.INSTANCE;
            String str = this.eventName;
            apmMonitorHelper.getClass();
            // The same pairs go in as category and metric, with no extra object.
            ApmMonitorHelper.reportEvent(str, jSONObject3, jSONObject2, null);
            IECommerceHostService iLogDependencyService;
            // When the gate is on, the log service is created through the plugin factory and its
            // creation time and outcome are reported; otherwise it comes from the host services.
            if (EcomSaasSwitchGate.isEnabled()) {
                PluginHostServiceFactory.INSTANCE.ensureInit();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                iLogDependencyService = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
                boolean created = iLogDependencyService != null;
                MonsterPluginMonitor.reportCreate(elapsedRealtime, 1, ILogDependencyService.class.getName(),
                        iLogDependencyService != null ? iLogDependencyService.getClass().getName() : null, created);
            } else {
                PluginHostServiceFactory.INSTANCE.ensureInit();
                iLogDependencyService = PluginHostServiceFactory.hostServices.getInnerHostService(ILogDependencyService.class);
            }
            ((ILogDependencyService) iLogDependencyService).onEventV3(this.eventName, jSONObject);
            IECommerceHostService iApplicationDependencyService;
            // The application service is resolved the same way, with its own creation report when
            // the gate is on.
            if (EcomSaasSwitchGate.isEnabled()) {
                PluginHostServiceFactory.INSTANCE.ensureInit();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                iApplicationDependencyService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                boolean created = iApplicationDependencyService != null;
                MonsterPluginMonitor.reportCreate(elapsedRealtime, 1, IApplicationDependencyService.class.getName(),
                        iApplicationDependencyService != null ? iApplicationDependencyService.getClass().getName() : null, created);
            } else {
                PluginHostServiceFactory.INSTANCE.ensureInit();
                iApplicationDependencyService = PluginHostServiceFactory.hostServices.getInnerHostService(IApplicationDependencyService.class);
            }
            // Track verification runs only when boeCanUse reports true, and it receives the
            // original params map rather than the tagged JSON.
            if (((IApplicationDependencyService) iApplicationDependencyService).boeCanUse()) {
                IECommerceHostService iEcMallUgDependencyService;
                if (EcomSaasSwitchGate.isEnabled()) {
                    PluginHostServiceFactory.INSTANCE.ensureInit();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    iEcMallUgDependencyService = EcMallUgDependencyService.createIEcMallUgDependencyServicebyMonsterPlugin(false);
                    boolean created = iEcMallUgDependencyService != null;
                    MonsterPluginMonitor.reportCreate(elapsedRealtime, 1, IEcMallUgDependencyService.class.getName(),
                            iEcMallUgDependencyService != null ? iEcMallUgDependencyService.getClass().getName() : null, created);
                } else {
                    PluginHostServiceFactory.INSTANCE.ensureInit();
                    iEcMallUgDependencyService = PluginHostServiceFactory.hostServices.getInnerHostService(IEcMallUgDependencyService.class);
                }
                ((IEcMallUgDependencyService) iEcMallUgDependencyService).verifyTrackEvent(this.eventName, this.params);
            }
        } catch (Throwable th) {
            // Any failure from JSON building or from a service call lands here, skips the steps
            // after it and is logged with the event name and message, then marked as an error.
            PerfLogger perfLogger = PerfLogger.instance;
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("reportAppLog catch exception, ");
            builder.append(this.eventName);
            builder.append(", msg=");
            builder.append(th.getMessage());
            StringBuilderUtils.logMessage(builder);
            perfLogger.getClass();
            PerfLogger.markError();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECMMKDataReportHelper@e43b.reportAppLog$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance with the same event name and params.
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public EcmmkReportAppLogJob(String eventName, Map<String, ? extends Object> eventParams, Continuation<? super EcmmkReportAppLogJob> continuation) {
        super(2, (Continuation) continuation);
        this.eventName = eventName;
        // The cast is unchecked; the map reference itself is kept, not copied, and create passes
        // the same reference on.
        this.params = (Map<String, Object>) eventParams;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EcmmkReportAppLogJob(this.eventName, this.params, (Continuation) continuation);
    }
}
