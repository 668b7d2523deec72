/*
 * Coroutine body that initializes the Pitaya SDK with the caller tag "EcUgPitayaManager". It first
 * resolves the application dependency service only to ask whether this is a local test, using
 * plugin creation with a timed load report or the service locator, as the SaaS switch decides. It
 * then logs the attempt, resolves the Pitaya dependency service the same way and calls initPitaya.
 * Both branches run the same steps. Outside local tests, a failure other than cancellation is
 * printed and swallowed, and the job still returns Unit.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.pitaya.PitayaDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.pitaya.IPitayaDependencyService;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.ecommerce.ug.pitaya.manager.EcUgPitayaManager$tryInitPitayaSdk$1",
   f = "EcUgPitayaManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PitayaSdkInitJob extends SuspendLambda implements Function2 {
   public PitayaSdkInitJob(Continuation<? super PitayaSdkInitJob> continuation) {
      super(2, (Continuation)continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("EcUgPitayaManager@a4f0.tryInitPitayaSdk$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      IECommerceHostService appService;
      // The switch is read again at each lookup, so the two services can come from different
      // sources if it changes in between.
      if (EcomSaasSwitchGate.isEnabled()) {
         EcServiceLocator.INSTANCE.ensureInitialized();
         long start = SystemClock.elapsedRealtime();
         appService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
         boolean isAvailable = appService != null;
         // Load report for the application service: interface name, created class name or null,
         // and whether one was created.
         EcomSaasReporter.reportServiceLoad(start, 1, IApplicationDependencyService.class.getName(),
               appService != null ? appService.getClass().getName() : null, isAvailable);
      } else {
         EcServiceLocator.INSTANCE.ensureInitialized();
         appService = EcServiceLocator.services.getService(IApplicationDependencyService.class);
      }

      // In local tests failures are not caught.
      if (((IApplicationDependencyService)appService).isLocalTest()) {
         // Logged before the lookup, so the message appears even when the lookup or the init then
         // fails.
         EcUgLogger.log("EcUgPitaya try init pitaya sdk");
         IECommerceHostService pitayaService;
         if (EcomSaasSwitchGate.isEnabled()) {
            EcServiceLocator.INSTANCE.ensureInitialized();
            long start = SystemClock.elapsedRealtime();
            pitayaService = PitayaDependencyService.createIPitayaDependencyServicebyMonsterPlugin(false);
            boolean isAvailable = pitayaService != null;
            EcomSaasReporter.reportServiceLoad(start, 1, IPitayaDependencyService.class.getName(),
                  pitayaService != null ? pitayaService.getClass().getName() : null, isAvailable);
         } else {
            EcServiceLocator.INSTANCE.ensureInitialized();
            pitayaService = EcServiceLocator.services.getService(IPitayaDependencyService.class);
         }

         ((IPitayaDependencyService)pitayaService).initPitaya("EcUgPitayaManager");
         CoroutineResult.constructor_impl(Unit.INSTANCE);
      } else {
         // Lookup and init are wrapped here so errors from plugin creation or initPitaya do not
         // leave the coroutine.
         try {
            EcUgLogger.log("EcUgPitaya try init pitaya sdk");
            IECommerceHostService pitayaService;
            if (EcomSaasSwitchGate.isEnabled()) {
               EcServiceLocator.INSTANCE.ensureInitialized();
               long start = SystemClock.elapsedRealtime();
               pitayaService = PitayaDependencyService.createIPitayaDependencyServicebyMonsterPlugin(false);
               boolean isAvailable = pitayaService != null;
               EcomSaasReporter.reportServiceLoad(start, 1, IPitayaDependencyService.class.getName(),
                     pitayaService != null ? pitayaService.getClass().getName() : null, isAvailable);
            } else {
               EcServiceLocator.INSTANCE.ensureInitialized();
               pitayaService = EcServiceLocator.services.getService(IPitayaDependencyService.class);
            }

            ((IPitayaDependencyService)pitayaService).initPitaya("EcUgPitayaManager");
            CoroutineResult.constructor_impl(Unit.INSTANCE);
         } catch (CancellationException e) {
            // Cancellation must propagate to stop the coroutine and is not treated as an init
            // failure.
            throw e;
         } catch (Throwable e) {
            // Other failures are printed only; the caller sees a normal Unit completion.
            ExceptionPrinter.printStackTrace(e);
            CoroutineResult.constructor_impl(new ResultFailure(e));
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("EcUgPitayaManager@a4f0.tryInitPitayaSdk$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // The job captures no state, so create just makes a new instance bound to the continuation.
      return (Continuation<Unit>)(Continuation)(new PitayaSdkInitJob((Continuation)continuation));
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      Continuation cont = (Continuation)continuation;
      // Unlike create, invoke builds a new job and runs its body directly with Unit.
      return new PitayaSdkInitJob(cont).invokeSuspend(Unit.INSTANCE);
   }
}
