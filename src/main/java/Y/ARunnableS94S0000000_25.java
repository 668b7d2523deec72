/*
 * Six jobs behind one Runnable, chosen by type 0 to 5: AB detail notification, launcher start, two
 * tab-experiment reports, default card strategy loading and shop icon release. The before- and
 * after-save reports build the same launch-state JSON and track it under one event name. They
 * differ only in is_after_save_ab, which is 0 before the save and 1 after it.
 */
package Y;

import app.ui.AbTestManager;
import app.ui.AgeGateCacheProvider;
import app.ui.AppStartTime;
import app.ui.CardInsertStrategyRegistry;
import app.ui.ColdStartChecker;
import app.ui.DataUpdateListener;
import app.ui.EventTracker43;
import app.ui.ExceptionFilter;
import app.ui.LauncherTaskApiDelegate;
import app.ui.NujStateHolder;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.TabAbConfig;
import app.ui.TraceLogger;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.mall.MallServiceManager;
import com.ss.android.ugc.aweme.ecommerce.mall.service.IMallServiceManager;
import com.ss.android.ugc.aweme.ecommerce.mall.service.IShopIconService;

import org.json.JSONObject;

public class ARunnableS94S0000000_25 implements Runnable {
  public final int type;

  public ARunnableS94S0000000_25(int i) {
    this.type = i;
  }

  /**
   * The listener is ignored; only the type is kept.
   */
  public ARunnableS94S0000000_25(DataUpdateListener listener, int i) {
    this.type = i;
  }

  public static final void navigatedToDetailTask(ARunnableS94S0000000_25 runnable) {
    TraceLogger.begin("FriendsDetailTransitionAssem@ce25.setNavigatedToDetailListener$lambda$6$$inlined$postDelayed$1");
    try {
      AbTestManager.instance.notifyDetailNavigated();
    } catch (Throwable th) {
      if (!ExceptionFilter.shouldSwallow(th)) {
        throw th;
      }
    }
    TraceLogger.end("FriendsDetailTransitionAssem@ce25.setNavigatedToDetailListener$lambda$6$$inlined$postDelayed$1");
  }

  /**
   * Unlike the other jobs, this one has no tracing and no exception filter, so anything startTasks
   * throws reaches the caller of run().
   */
  public static final void startLauncherTasks(ARunnableS94S0000000_25 runnable) {
    LauncherTaskApiDelegate.api.startTasks();
  }

  public static final void afterDataSaveTask(ARunnableS94S0000000_25 runnable) {
    TraceLogger.begin("HomeTabMonitorHelper@3235.registerConfigurationChunkCallback$1$onAfterDataSave$1");
    try {
      reportTabAbAfterSave();
    } catch (Throwable th) {
      if (!ExceptionFilter.shouldSwallow(th)) {
        throw th;
      }
    }
    TraceLogger.end("HomeTabMonitorHelper@3235.registerConfigurationChunkCallback$1$onAfterDataSave$1");
  }

  public static final void beforeDataSaveTask(ARunnableS94S0000000_25 runnable) {
    TraceLogger.begin("HomeTabMonitorHelper@3235.registerConfigurationChunkCallback$1$onBeforeDataSave$1");
    try {
      reportTabAbBeforeSave();
    } catch (Throwable th) {
      if (!ExceptionFilter.shouldSwallow(th)) {
        throw th;
      }
    }
    TraceLogger.end("HomeTabMonitorHelper@3235.registerConfigurationChunkCallback$1$onBeforeDataSave$1");
  }

  public static final void fetchListTask(ARunnableS94S0000000_25 runnable) {
    TraceLogger.begin("FeedFetchModel@3835.fetchList$1L");
    CardInsertStrategyRegistry.strategyLoader.loadDefaultStrategy(null);
    TraceLogger.end("FeedFetchModel@3835.fetchList$1L");
  }

  public static final void recordShopBottomTabShowTask(ARunnableS94S0000000_25 runnable) {
    TraceLogger.begin("EcUgVSAManager@aafd.recordShopBottomTabShow$lambda$58$lambda$57$$inlined$runOnMainThread$1");
    // Every Throwable is discarded without consulting ExceptionFilter. A null manager or service
    // skips the release silently.
    try {
      IMallServiceManager manager = MallServiceManager.getManager();
      if (manager != null) {
        IShopIconService service = manager.getShopIconService();
        if (service != null) {
          service.releaseShopIcon();
        }
      }
    } catch (Throwable unused) {
    }
    TraceLogger.end("EcUgVSAManager@aafd.recordShopBottomTabShow$lambda$58$lambda$57$$inlined$runOnMainThread$1");
  }

  /**
   * is_nuj_finished is true when battleTeamResult returns 3, and otherwise comes from
   * NujStateHolder's granted flag. is_tab_on_screen requires tabLayout and that flag on a first
   * launch, but only tabLayout otherwise. For example, a first launch with tabLayout true and
   * granted false, where the result is not 3, gives is_tab_layout 1 and is_tab_on_screen 0.
   */
  public static void reportTabAbAfterSave() {
    JSONObject jSONObject = new JSONObject();
    boolean z;
    try {
      // Milliseconds since the recorded start: a start of 1200 and a current uptime of 4700 give
      // 3500.
      long uptimeMillis = SystemClock.uptimeMillis() - AppStartTime.startTime;
      // A null Boolean here would throw on unboxing. That error is caught below and the event is
      // still sent, carrying only the keys put before the failure, or none at all.
      Boolean isFirstLaunch = ColdStartChecker.isFirstLaunch();
      boolean z2 = true;
      if (AgeGateCacheProvider.instance.battleTeamResult() != 3) {
        z2 = NujStateHolder.getState().granted;
      }
      boolean booleanValue = isFirstLaunch.booleanValue();
      if (booleanValue) {
        z = TabAbConfig.tabLayout && z2;
      } else {
        z = TabAbConfig.tabLayout;
      }
      jSONObject.put("is_first_launch", isFirstLaunch.booleanValue() ? 1 : 0);
      jSONObject.put("is_nuj_finished", z2 ? 1 : 0);
      jSONObject.put("from_start_to_current_duration", uptimeMillis);
      jSONObject.put("is_tab_layout", TabAbConfig.tabLayout ? 1 : 0);
      jSONObject.put("is_tab_on_screen", z ? 1 : 0);
      jSONObject.put("is_after_save_ab", 1);
      // The Result2 value is discarded and serves no later step.
      Result2.constructor_impl(jSONObject);
    } catch (Throwable th) {
      Result2.constructor_impl(new ResultFailure(th));
    }
    // The event is tracked outside the try, so it is sent whether or not building the JSON
    // succeeded.
    EventTracker43.trackText2ImageJson("tab_ab_arrive_when_launch", jSONObject);
  }

  public static void reportTabAbBeforeSave() {
    JSONObject jSONObject = new JSONObject();
    boolean z = false;
    try {
      long uptimeMillis = SystemClock.uptimeMillis() - AppStartTime.startTime;
      Boolean isFirstLaunch = ColdStartChecker.isFirstLaunch();
      boolean z2 = true;
      if (AgeGateCacheProvider.instance.battleTeamResult() != 3) {
        z2 = NujStateHolder.getState().granted;
      }
      boolean booleanValue = isFirstLaunch.booleanValue();
      // tabLayout is a local copy that gets narrowed on first launch, while is_tab_layout below
      // still reads the static field. The two can therefore differ, for example 1 and 0.
      boolean tabLayout = TabAbConfig.tabLayout;
      if (booleanValue) {
        tabLayout = tabLayout && z2;
      }
      jSONObject.put("is_first_launch", isFirstLaunch.booleanValue() ? 1 : 0);
      jSONObject.put("is_nuj_finished", z2 ? 1 : 0);
      jSONObject.put("from_start_to_current_duration", uptimeMillis);
      jSONObject.put("is_tab_layout", TabAbConfig.tabLayout ? 1 : 0);
      // z starts false and becomes true only when the narrowed local is true, which matches the
      // on-screen rule in reportTabAbAfterSave.
      if (tabLayout) {
        z = true;
      }
      jSONObject.put("is_tab_on_screen", z ? 1 : 0);
      jSONObject.put("is_after_save_ab", 0);
      Result2.constructor_impl(jSONObject);
    } catch (Throwable th) {
      Result2.constructor_impl(new ResultFailure(th));
    }
    EventTracker43.trackText2ImageJson("tab_ab_arrive_when_launch", jSONObject);
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.type) {
      case 0: {
        navigatedToDetailTask(this);
        return;
      }
      case 1: {
        startLauncherTasks(this);
        return;
      }
      case 2: {
        afterDataSaveTask(this);
        return;
      }
      case 3: {
        beforeDataSaveTask(this);
        return;
      }
      case 4: {
        fetchListTask(this);
        return;
      }
      case 5: {
        recordShopBottomTabShowTask(this);
        return;
      }
      default:
        return;
    }
  }

  @Override
  public String toString() {
    // Same format as the other runners: the type, an underscore, then Object.toString.
    return this.type + "_" + super.toString();
  }
}
