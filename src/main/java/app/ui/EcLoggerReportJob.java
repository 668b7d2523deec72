/*
 * Coroutine body that delivers one tracked event to every listener in EcLogger.observers. A null
 * params object ends the job at once without notifying anyone. On the first report it also
 * resolves the log dependency service, from a plugin factory or the service locator depending on
 * the SaaS switch. It then attaches EcLogger's track-event observer to that service and hooks a
 * change listener on the debug Keva repository. If no service is found, the initialized flag is
 * reset so the next report tries again.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.ecommerce.track.ECLogger$onEvent$report$1$1",
   f = "ECLogger.kt",
   l = {},
   m = "invokeSuspend"
)
public final class EcLoggerReportJob extends SuspendLambda implements Function2 {
   public final JSONObject params;
   public final String eventName;

   public EcLoggerReportJob(String name, Continuation continuation, JSONObject paramsIn) {
      super(2, continuation);
      params = paramsIn;
      eventName = name;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ECLogger@b381.onEvent$report$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      JSONObject params2 = params;
      // Closes the trace section before the early return so begin and end stay paired.
      if (params2 == null) {
         Unit unit = Unit.INSTANCE;
         TraceLogger.end("ECLogger@b381.onEvent$report$1$1");
         return unit;
      }

      String eventName2 = eventName;
      // Registers the app log observer and the Keva listener on the first report only.
      if (!EcLogger.isInitialized) {
         EcLogger.isInitialized = true;
         IECommerceHostService service;
         if (EcomSaasSwitchGate.isEnabled()) {
            EcServiceLocator.INSTANCE.ensureInitialized();
            long start = SystemClock.elapsedRealtime();
            service = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
            boolean isAvailable = service != null;
            EcomSaasReporter.reportServiceLoad(start, 1, ILogDependencyService.class.getName(),
                  service != null ? service.getClass().getName() : null, isAvailable);
         } else {
            EcServiceLocator.INSTANCE.ensureInitialized();
            service = EcServiceLocator.services.getService(ILogDependencyService.class);
         }

         // Both registrations need a service. getValue on debugRepo yields the repository, which
         // is cast to Keva before the listener is attached.
         if (service != null) {
            ((ILogDependencyService)service).addApplogTrackEventObserver(EcLogger.trackEventObserver);
            ((Keva)EcLogger.debugRepo.getValue()).registerChangeListener(EcLogger.kevaChangeListener);
         } else {
            EcLogger.isInitialized = false;
         }
      }

      ArrayList<JsonEventListener> listeners = EcLogger.observers;
      // The loop holds the list's monitor, so code that changes the list under the same lock
      // cannot alter it mid-iteration; each listener runs while the lock is held.
      synchronized(listeners) {
         for (JsonEventListener listener : listeners) {
            listener.onEvent(eventName2, params2);
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ECLogger@b381.onEvent$report$1$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // Rebuilds the job with the captured name and params for the new continuation.
      EcLoggerReportJob job = new EcLoggerReportJob(eventName, continuation, params);
      return (Continuation<Unit>)(Continuation)job;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((EcLoggerReportJob)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
