/*
 * Implements a task continuation whose then method runs one of nineteen behaviours selected by
 * kind. Each behaviour casts the single stored value to the type that kind expects and uses it as
 * a callback or receiver. Most branches wrap their work in paired TraceMethodProxy begin and end
 * calls with a per-branch label, so any new branch should keep the pair balanced. The branch's
 * return value becomes the continuation's result: a callback's output, a collected list, Unit or
 * null. A value of the wrong type fails only when then casts it, and unknown kinds return null.
 */
package app.ui

import lambdas.ActivityRunnable
import lambdas.AssemRunnable
import lambdas.ContextCallable
import android.app.Activity
import android.app.Service
import com.brivotix.storage.CompatJobService
import com.brivotix.storage.JobService
import com.bytedance.otis.resource.thread.ThreadDetectNative
import com.ss.android.ugc.aweme.common.net.NetWorkStateReceiver
import com.ss.android.ugc.aweme.effect.EffectJobService
import com.ss.android.ugc.aweme.main.PerformanceOptAssem
import com.ss.android.ugc.aweme.modeo.ttep.moderation.PreviewMaterials

// Task continuation that runs one of several callbacks, chosen by kind.
class FunctionConsumer(var value: Any?, val kind: Int) : Continuation {
  /**
   * These constructors only widen the argument to Any?; kind still decides how then later casts
   * it.
   */
  constructor(runnable: Runnable, kind: Int) : this(runnable as Any?, kind)

  constructor(function: Function1<*, *>, kind: Int) : this(function as Any?, kind)

  override fun then(c: Task<Any?>): Any? = when (kind) {
    0 -> {
      TraceMethodProxy.begin("Hpas2svDialog\$Companion@dce1.onMainActivityCreate\$1")
      // The activity runnable is posted only when the result equals false; a true or null result
      // does nothing.
      if (c.getResult() == false) {
         mainHandler2.post(ActivityRunnable(value as Activity?, 8))
      }
      TraceMethodProxy.end("Hpas2svDialog\$Companion@dce1.onMainActivityCreate\$1")
      Unit
    }
    1 -> {
      TraceMethodProxy.begin("CompatJobService@3e1c.onStartJob\$2")
      (value as CompatJobService?)?.also {
            // A null service skips scheduling; otherwise the callable is started on the io
            // executor and its task is not kept, so the branch returns null at once.
            Task.call(ContextCallable(it.asContext(), 25), executorService2.io(), null)
         }
      TraceMethodProxy.end("CompatJobService@3e1c.onStartJob\$2")
      null
    }
    2 -> {
      TraceMethodProxy.begin("JobService@7491.onCreate\$1")
      // All three JobServiceState flags are reset to false before the service stops itself.
      JobServiceState.cleanStatus = false
      JobServiceState.scanStatus = false
      JobServiceState.pendingCleanStatus = false
      (value as JobService).stopSelf()
      TraceMethodProxy.end("JobService@7491.onCreate\$1")
      null
    }
    3 -> {
      TraceMethodProxy.begin("JobService@7491.onCreate\$2")
      (value as JobService?)?.also {
            Task.call(ContextCallable(it.asContext(), 25), executorService2.io(), null)
         }
      TraceMethodProxy.end("JobService@7491.onCreate\$2")
      null
    }
    4 -> {
      val service: Service = value as EffectJobService
      TraceMethodProxy.begin("EffectJobService@b067.onCreate\$2L")
      val preferences = PreferencesProvider.get(service, EffectJobPreferences::class.java)
      preferences.update()
      // Stores the current wall-clock time in milliseconds as the last run time before the service
      // stops.
      preferences.setLastTime(System.currentTimeMillis())
      service.stopSelf()
      TraceMethodProxy.end("EffectJobService@b067.onCreate\$2L")
      null
    }
    5 -> {
      TraceMethodProxy.begin("OpenFeedApiCommandV2@a2cf.continueWith\$1")
      (value as Runnable).run()
      TraceMethodProxy.end("OpenFeedApiCommandV2@a2cf.continueWith\$1")
      null
    }
    6 -> {
      TraceMethodProxy.begin("PerformanceOptAssem@fe29.callLazyDoIt\$origin\$1\$1")
      TaskExecutor.execute(AssemRunnable(value as PerformanceOptAssem?, 41))
      TraceMethodProxy.end("PerformanceOptAssem@fe29.callLazyDoIt\$origin\$1\$1")
      null
    }
    7 -> {
      val function = value as Function1<Any?, Any?>
      TraceMethodProxy.begin("AVToolsHelper@51fc.fetchData\$2L")
      // Returns the function's output as this continuation's result, so the next continuation in
      // the chain sees it.
      val result: Any? = function.invoke(c.getResult())
      TraceMethodProxy.end("AVToolsHelper@51fc.fetchData\$2L")
      result
    }
    8 -> {
      TraceMethodProxy.begin("TTEPAbilityServiceImpl@9eb0.fetchTTEPMaterials\$1")
      var result: Any? = null
      // On success, a non-null materials result goes to the callback with a null error, and a null
      // result goes as null with an 'Empty result.' exception. If the cast or the callback throws,
      // the callback is called again with that exception. If the task failed, the callback gets
      // the task's own error.
      if (TaskResults.isSuccessful(c)) {
        try {
          result = c.getResult() as PreviewMaterials?
          if (result != null) {
            (value as Function2<Any?, Any?, Any?>).invoke(result, null)
          } else {
            (value as Function2<Any?, Any?, Any?>).invoke(null, Exception("Empty result."))
          }
        } catch (e: Exception) {
          (value as Function2<Any?, Any?, Any?>).invoke(null, e)
          // Error paths return Unit, while the success path returns the materials or null.
          result = Unit
        }
      } else {
        (value as Function2<Any?, Any?, Any?>).invoke(null, c.getError())
        result = Unit
      }
      TraceMethodProxy.end("TTEPAbilityServiceImpl@9eb0.fetchTTEPMaterials\$1")
      result
    }
    9 -> {
      val runnable: Runnable? = value as Runnable?
      TraceMethodProxy.begin("BoltsUtils@fdc5.callInUiDelayed\$1L")
      // A null runnable is skipped, but the trace is closed on both paths.
      if (runnable == null) {
        TraceMethodProxy.end("BoltsUtils@fdc5.callInUiDelayed\$1L")
      } else {
        runnable.run()
        TraceMethodProxy.end("BoltsUtils@fdc5.callInUiDelayed\$1L")
      }
      null
    }
    10 -> {
      TraceMethodProxy.begin("EditRootScene@37d3.runTaskAfterExtract\$2")
      (value as Runnable).run()
      TraceMethodProxy.end("EditRootScene@37d3.runTaskAfterExtract\$2")
      Unit
    }
    11 -> {
      val settingManager: SettingManager = value as SettingManager
      TraceMethodProxy.begin("ShareSettingManager@f74f.preloadApplyLastestSetting\$1L")
      settingManager.applyLatestSetting()
      TraceMethodProxy.end("ShareSettingManager@f74f.preloadApplyLastestSetting\$1L")
      null
    }
    12 -> {
      val runnable: Runnable? = value as Runnable?
      TraceMethodProxy.begin("I18nSettingManager@ba7.handleResponse\$1L\$1L")
      // The runnable, possibly null, is handed to TaskExecutor instead of being run on this
      // thread.
      TaskExecutor.execute(runnable)
      TraceMethodProxy.end("I18nSettingManager@ba7.handleResponse\$1L\$1L")
      null
    }
    13 -> {
      val results: List<Any?>
      val tasks: Collection<Task<*>> = value as Collection<Task<*>>
      // Results are read in the collection's iteration order and an empty collection gives an
      // empty list; for example, tasks that produced 1, null and "x" give [1, null, "x"].
      if (tasks.size == 0) {
        results = listOf<Any?>()
      } else {
        val list: ArrayList<Any?> = ArrayList()
        for (task in tasks) {
          list.add(task.getResult())
        }
        results = list
      }
      results
    }
    14 -> {
      TraceMethodProxy.begin("DiagnosisRunnableMonitorTask@6cad.collect\$1")
      // With native thread detection enabled, the native monitor is stopped and the native
      // detector closed; otherwise only the Java monitor is stopped.
      if (DiagnosisSettings.threadDetectEnabled.value as Boolean) {
        (NativeRunnableMonitor.instance.value as RunnableMonitor).stop()
        ThreadDetectNative.close()
      } else {
        (JavaRunnableMonitor.instance.value as RunnableMonitor).stop()
      }
      TraceMethodProxy.end("DiagnosisRunnableMonitorTask@6cad.collect\$1")
      Unit
    }
    15 -> {
      TraceMethodProxy.begin("SocialEditRootScene@8880.runTaskAfterExtract\$2")
      (value as Runnable).run()
      TraceMethodProxy.end("SocialEditRootScene@8880.runTaskAfterExtract\$2")
      Unit
    }
    16 -> {
      // Passes the prior result to the function but drops its output, so this branch returns Unit.
      TraceMethodProxy.begin("PerfExtKt@17a.asyncCall\$3")
      (value as Function1<Any?, Any?>).invoke(c.getResult())
      TraceMethodProxy.end("PerfExtKt@17a.asyncCall\$3")
      Unit
    }
    17 -> {
      val receiver: NetWorkStateReceiver = value as NetWorkStateReceiver
      TraceMethodProxy.begin("NetWorkStateReceiver@83ed.com_ss_android_ugc_aweme_common_net_NetWorkStateReceiver__onReceive\$___twin___\$2L")
      if (receiver.registered && NetWorkStateReceiver.connected) {
        EventBusHelper.post(NetStateEvent())
      } else {
        EventBusHelper.post(NetStateEvent())
      }
      TraceMethodProxy.end("NetWorkStateReceiver@83ed.com_ss_android_ugc_aweme_common_net_NetWorkStateReceiver__onReceive\$___twin___\$2L")
      null
    }
    18 -> {
      TraceMethodProxy.begin("EffectTextMgr@68cf.compile\$2")
      // A null callback makes this branch return null; otherwise the callback runs and Unit is
      // returned.
      val callback: Function0<Unit>? = value as Function0<Unit>?
      val result: Unit? =
        if (callback != null) {
          callback.invoke()
          Unit
        } else {
          null
        }
      TraceMethodProxy.end("EffectTextMgr@68cf.compile\$2")
      result
    }
    else -> null
  }
}
