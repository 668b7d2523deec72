/*
 * Bundles twenty small startup, strategy, network-control and scheduling jobs into one Runnable.
 * The int passed to the constructor picks the job: run() switches on it and calls the matching
 * static method, and any other value does nothing. Most jobs sit between a TraceLogger.begin/end
 * pair with a fixed label. Several also catch every Throwable and rethrow it only when
 * ExceptionFilter.shouldSwallow returns false. The jobs touch shared singletons and static fields,
 * not instance state, so an instance carries nothing but its type.
 */
package Y;

import app.ui.AdaptiveStrategyScheduler;
import app.ui.BgIdleHandler;
import app.ui.BootFinishQueue;
import app.ui.CaptionSettingsManager;
import app.ui.ColdBootInit;
import app.ui.DataCenterManager;
import app.ui.DataLoaderHolder;
import app.ui.EngineManager;
import app.ui.ExceptionFilter;
import app.ui.FeatureFlags7;
import app.ui.IdleHandlerWrapper;
import app.ui.IdleTaskQueue;
import app.ui.LazyInstanceHolder;
import app.ui.PreloadCallback11;
import app.ui.PreloadCallbackHolder;
import app.ui.StrategyCenterConfig;
import app.ui.StrategyCenterLoader;
import app.ui.StrategyCenterService;
import app.ui.StrategyConfigHolder2;
import app.ui.StrategyRunner;
import app.ui.TraceLogger;

import android.os.Looper;
import android.os.MessageQueue;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.bytedance.pitaya.api.PitayaCoreFactory;
import com.ss.videoarch.strategy.featureCenter.FeatureFactory;
import com.ss.videoarch.strategy.strategy.nodeOptimizer.DnsOptimizer;
import com.ss.videoarch.strategy.utils.smartStrategy.PitayaWrapper;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ARunnableS92S0000000_23 implements Runnable {
  /**
   * Selects the job run() performs: 0 to 19 each map to one task, and any other value makes run()
   * return without work or tracing.
   */
  public final int type;

  public ARunnableS92S0000000_23(int i) {
    this.type = i;
  }

  /**
   * The JSONObject is neither stored nor read, so this behaves exactly like the one-argument
   * constructor.
   */
  public ARunnableS92S0000000_23(JSONObject jSONObject, int i) {
    this.type = i;
  }

  public static final void runColdBootPreload(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("ColdBootInitTask@1c6b.preloadThread$1L");
    ColdBootInit.init();
    TraceLogger.end("ColdBootInitTask@1c6b.preloadThread$1L");
  }

  public static final void runPendingStrategyTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("LiveStrategyManager@f177.<field>$5$handleMessage$2");
    // A swallowed error still reaches TraceLogger.end below. A rethrown error leaves the section
    // opened by begin without its end call, and the same holds for every try block in this file.
    try {
      runPendingStrategy();
    } catch (Throwable th) {
      if (!ExceptionFilter.shouldSwallow(th)) {
        throw th;
      }
    }
    TraceLogger.end("LiveStrategyManager@f177.<field>$5$handleMessage$2");
  }

  public static final void writeFeaturesTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("LiveStrategyManager@f177.<field>$5$handleMessage$3");
    try {
      FeatureFactory.inst().writeFeaturesToDB();
    } catch (Throwable th) {
      if (!ExceptionFilter.shouldSwallow(th)) {
        throw th;
      }
    }
    TraceLogger.end("LiveStrategyManager@f177.<field>$5$handleMessage$3");
  }

  public static final void dnsOnReceiveTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("LiveStrategyManager@f177.<field>$6$onReceive$1");
    try {
      // The two flags are set only after refresh returns normally. If refresh throws and the error
      // is swallowed, refreshed and refreshScheduled keep their previous values.
      DnsOptimizer.getInstance().refresh();
      DnsOptimizer.getInstance().refreshed = true;
      DnsOptimizer.getInstance().refreshScheduled = false;
    } catch (Throwable th) {
      if (!ExceptionFilter.shouldSwallow(th)) {
        throw th;
      }
    }
    TraceLogger.end("LiveStrategyManager@f177.<field>$6$onReceive$1");
  }

  public static final void enterApiNetControlTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("ApiVodNetController@80f0.enterApiNetControl$1L");
    // The static callback is read once into a local, so the null check and the call use the same
    // reference. When no callback is registered, the task only traces; the enter, exit and send
    // tasks follow this same pattern.
    PreloadCallback11 preloadCallback11 = PreloadCallbackHolder.callback;
    if (preloadCallback11 != null) {
      preloadCallback11.onEnter();
    }
    TraceLogger.end("ApiVodNetController@80f0.enterApiNetControl$1L");
  }

  public static final void exitApiNetControlTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("ApiVodNetController@80f0.exitApiNetControl$1L");
    PreloadCallback11 preloadCallback11 = PreloadCallbackHolder.callback;
    if (preloadCallback11 != null) {
      preloadCallback11.onExit();
    }
    TraceLogger.end("ApiVodNetController@80f0.exitApiNetControl$1L");
  }

  public static final void sendMessageTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("ApiVodNetController@80f0.sendMessage$1L");
    PreloadCallback11 preloadCallback11 = PreloadCallbackHolder.callback;
    if (preloadCallback11 != null) {
      preloadCallback11.onStart();
    }
    TraceLogger.end("ApiVodNetController@80f0.sendMessage$1L");
  }

  public static final void stopVodNetControlTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("ApiVodNetController@80f0.stopVodNetControl$1L");
    // Sends event code 11007 with value 1 to the engine. startVodNetControlTask differs only in
    // sending 11006.
    EngineManager.INSTANCE.getEngine().businessEvent(11007, 1);
    TraceLogger.end("ApiVodNetController@80f0.stopVodNetControl$1L");
  }

  public static final void startVodNetControlTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("ApiVodNetController@80f0.startVodNetControl$1L");
    EngineManager.INSTANCE.getEngine().businessEvent(11006, 1);
    TraceLogger.end("ApiVodNetController@80f0.startVodNetControl$1L");
  }

  public static final void startAdaptiveStrategyTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("StrategyCenterService@9e57.startAdaptiveStrategy$1");
    try {
      AdaptiveStrategyScheduler scheduler = StrategyCenterService.adaptiveScheduler;
      // intervalSeconds is used as both the initial delay and the gap between runs. With 60, the
      // first run starts 60 s after scheduling, and each later run starts 60 s after the previous
      // one ends.
      int intervalSeconds = StrategyCenterConfig.INSTANCE.center.getAdaptiveRuleConfig().intervalSeconds;
      ScheduledExecutorService executor = scheduler.executor;
      // The repeating task receives the scheduler and the fixed argument 30.
      ARunnableS108S0100000_23 task = new ARunnableS108S0100000_23(scheduler, 30);
      long interval = intervalSeconds;
      // Each execution of this job schedules one more repeating task on the shared executor. A
      // zero or negative interval makes scheduleWithFixedDelay throw IllegalArgumentException,
      // which then goes through the filter below.
      executor.scheduleWithFixedDelay(task, interval, interval, TimeUnit.SECONDS);
    } catch (Throwable th) {
      if (!ExceptionFilter.shouldSwallow(th)) {
        throw th;
      }
    }
    TraceLogger.end("StrategyCenterService@9e57.startAdaptiveStrategy$1");
  }

  public static final void addIdleHandlerTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("IdleBgScheduler@c787.<clinit>$1L");
    // Looper.myQueue() returns the calling thread's queue, so this must run on a thread with a
    // prepared Looper, and the handler fires only on that thread.
    MessageQueue myQueue = Looper.myQueue();
    BgIdleHandler bgIdleHandler = new BgIdleHandler();
    // Exactly one handler is added per call: wrapped in IdleHandlerWrapper when the flag is on,
    // and added directly otherwise.
    if (FeatureFlags7.isIdleHandlerWrapEnabled()) {
      myQueue.addIdleHandler(new IdleHandlerWrapper(bgIdleHandler));
    } else {
      myQueue.addIdleHandler(bgIdleHandler);
    }
    TraceLogger.end("IdleBgScheduler@c787.<clinit>$1L");
  }

  public static final void runBootFinishTasks(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("Cbof@7eb0.<clinit>$1L");
    // Queued tasks run on the calling thread in iteration order, and clear comes only after the
    // loop. If one task throws, the later tasks are skipped and the list is left uncleared.
    for (java.lang.Runnable task : BootFinishQueue.tasks) {
      task.run();
    }
    BootFinishQueue.tasks.clear();
    TraceLogger.end("Cbof@7eb0.<clinit>$1L");
  }

  public static final void startBootFinishThreadFirst(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("Cbof@7eb0.startBootFinishTasks$1L");
    // Each call starts a new thread named cbof-thread on the same shared threadTask. The Second
    // variant differs only in its trace label, so calling both runs that one task object on two
    // threads.
    new BPEAThread(BootFinishQueue.threadTask, "cbof-thread").start();
    TraceLogger.end("Cbof@7eb0.startBootFinishTasks$1L");
  }

  public static final void startBootFinishThreadSecond(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("Cbof@7eb0.startBootFinishTasks$2L");
    new BPEAThread(BootFinishQueue.threadTask, "cbof-thread").start();
    TraceLogger.end("Cbof@7eb0.startBootFinishTasks$2L");
  }

  public static final void multiCodeSchedulingTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("SparseBgScheduler@4a38.mutiCodescheduleling$1L");
    // Both scheduler jobs advance IdleTaskQueue by a single runNext call and differ only in their
    // trace label.
    IdleTaskQueue.INSTANCE.runNext();
    TraceLogger.end("SparseBgScheduler@4a38.mutiCodescheduleling$1L");
  }

  public static final void handleNextActionTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("SparseBgScheduler@4a38.handleNextAction$1L");
    IdleTaskQueue.INSTANCE.runNext();
    TraceLogger.end("SparseBgScheduler@4a38.handleNextAction$1L");
  }

  public static final void initNativeLibsTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("NativeStrategyCenterLibsLoad@3797.init$1L");
    // The returned value is discarded; the call is made only for the work done while obtaining it.
    StrategyCenterLoader.lazyLoader.getValue();
    TraceLogger.end("NativeStrategyCenterLibsLoad@3797.init$1L");
  }

  public static final void loadNativeSoTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("NativeStrategyCenterLibsLoad@3797.loadNativeSo$1L");
    // The holder is enabled before initDataLoader runs, and it stays enabled if initDataLoader
    // throws.
    DataLoaderHolder.INSTANCE.setEnabled(true);
    DataCenterManager.getInstance().initDataLoader();
    TraceLogger.end("NativeStrategyCenterLibsLoad@3797.loadNativeSo$1L");
  }

  public static final void loadNativeSoRunnableTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("NativeStrategyCenterLibsLoad@3797.loadNativeSoRunnable_delegate$lambda$1$1L");
    StrategyCenterLoader.INSTANCE.loadNativeSo();
    TraceLogger.end("NativeStrategyCenterLibsLoad@3797.loadNativeSoRunnable_delegate$lambda$1$1L");
  }

  public static final void renderFirstFrameTask(ARunnableS92S0000000_23 runnable) {
    TraceLogger.begin("OnUIPlayListenerImpl@6766.onRenderFirstFrame$1");
    try {
      // firstFrameRendered becomes true only when refresh returns normally.
      CaptionSettingsManager.getInstance().refresh();
      LazyInstanceHolder.firstFrameRendered = true;
    } catch (Throwable th) {
      if (!ExceptionFilter.shouldSwallow(th)) {
        throw th;
      }
    }
    TraceLogger.end("OnUIPlayListenerImpl@6766.onRenderFirstFrame$1");
  }

  public static void runPendingStrategy() {
    // All three conditions must hold, and the && chain short-circuits: mEnableUsePTY must equal
    // exactly 1, and the Pitaya core is looked up only when the runner is enabled and that setting
    // matches.
    if (StrategyRunner.getInstance().enabled && StrategyConfigHolder2.getConfig().giftModeList.settings.mEnableUsePTY == 1 && PitayaCoreFactory.getCore(PitayaWrapper.getInstance().coreName).isReady()) {
      // The runner is disabled before runStrategy, so a repeat call finds enabled false and skips.
      // This makes each enabling produce at most one run through this method.
      StrategyRunner.getInstance().enabled = false;
      StrategyRunner.getInstance().runStrategy(null);
      StrategyRunner.getInstance().scheduleNext(-1L);
    }
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.type) {
      case 0: {
        runColdBootPreload(this);
        return;
      }
      case 1: {
        runPendingStrategyTask(this);
        return;
      }
      case 2: {
        writeFeaturesTask(this);
        return;
      }
      case 3: {
        dnsOnReceiveTask(this);
        return;
      }
      case 4: {
        enterApiNetControlTask(this);
        return;
      }
      case 5: {
        exitApiNetControlTask(this);
        return;
      }
      case 6: {
        sendMessageTask(this);
        return;
      }
      case 7: {
        stopVodNetControlTask(this);
        return;
      }
      case 8: {
        startVodNetControlTask(this);
        return;
      }
      case 9: {
        startAdaptiveStrategyTask(this);
        return;
      }
      case 10: {
        addIdleHandlerTask(this);
        return;
      }
      case 11: {
        runBootFinishTasks(this);
        return;
      }
      case 12: {
        startBootFinishThreadFirst(this);
        return;
      }
      case 13: {
        startBootFinishThreadSecond(this);
        return;
      }
      case 14: {
        multiCodeSchedulingTask(this);
        return;
      }
      case 15: {
        handleNextActionTask(this);
        return;
      }
      case 16: {
        initNativeLibsTask(this);
        return;
      }
      case 17: {
        loadNativeSoTask(this);
        return;
      }
      case 18: {
        loadNativeSoRunnableTask(this);
        return;
      }
      case 19: {
        renderFirstFrameTask(this);
        return;
      }
      // Unmatched type values end here silently, so a wrong constant produces no error.
      default:
        return;
    }
  }

  @Override
  public String toString() {
    // Type, an underscore, then Object.toString; type 9 gives something like
    // "9_Y.ARunnableS92S0000000_23@1b6d3586".
    return this.type + "_" + super.toString();
  }
}
