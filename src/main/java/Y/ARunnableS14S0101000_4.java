/*
 * Packs six startup and performance tasks into one Runnable dispatched on kind. They share an int
 * slot and an untyped object slot whose meanings change per kind: a Resources and a target array
 * size, a broadcast pending result and a token, a perf-lock timeout and int[] params, an int and
 * an Activity for Kita, a RefreshRateBooster and a divisor, or an event type for a relaunch
 * report. Each task runs between TraceLogger begin and end calls with its own label. Most tasks
 * drop recoverable failures through ExceptionFilter; the broadcast task swallows all errors so its
 * pending result is still finished.
 */
package Y;

import X.ActivityMarker;
import X.ActivityStack2;
import X.AppContextHolder20;
import X.ColdBootSingletonHolder;
import X.ErrorReporter5;
import X.EventTracker43;
import X.ExceptionFilter;
import X.KitaHelper;
import X.KitaInitializer;
import X.KitaTask;
import X.Logger26;
import X.PerfBoostController;
import X.PerfLockParamsHolder;
import X.RefreshRateBooster;
import X.ScenePageHost;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ViewUtils5;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.common.jato.gfx.DoFrameController;
import com.bytedance.sysoptimizer.perflock.PerfLockBooster;
import com.ss.android.ugc.aweme.experiment.anr.FrameworkPerfLockParams;
import com.ss.android.ugc.aweme.lifecycle.LifecycleActiveReceiver;
import com.ss.android.ugc.aweme.live.LiveBroadcastSceneWrapperActivity;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class ARunnableS14S0101000_4 implements Runnable {
    public final int kind;
    /**
     * An int argument whose meaning depends on kind; the activity constructor fixes it at 100.
     */
    public int for_5X;
    public Object withStorageKey;

    public ARunnableS14S0101000_4(int param, int kind) {
        this.kind = kind;
        for_5X = param;
        withStorageKey = null;
    }

    public ARunnableS14S0101000_4(int param, Object p, int kind) {
        this.kind = kind;
        for_5X = param;
        withStorageKey = p;
    }

    /**
     * Stores the activity in the object slot and 100 in the int slot. Kind 3 passes these to
     * KitaHelper.init and KitaInitializer.start.
     */
    public ARunnableS14S0101000_4(LiveBroadcastSceneWrapperActivity activity, int kind) {
        this.kind = kind;
        for_5X = 100;
        withStorageKey = activity;
    }

    public static final void runOptXmlCache(ARunnableS14S0101000_4 runnable4) {
        TraceLogger.begin("JatoXL@558d.optXmlCache$1");
        try {
            runnable4.optXmlCache();
        } catch (Throwable e) {
            if (ExceptionFilter.isRecoverable(e)) {
                ;
            } else {
                throw e;
            }
        }
        TraceLogger.end("JatoXL@558d.optXmlCache$1");
    }

    public static final void runLifecycleReceive(ARunnableS14S0101000_4 runnable4) {
        int data = runnable4.for_5X;
        BroadcastReceiver.PendingResult receiver = (BroadcastReceiver.PendingResult) runnable4.withStorageKey;

        TraceLogger.begin("LifecycleActiveReceiver@55d2.com_ss_android_ugc_aweme_lifecycle_LifecycleActiveReceiver__onReceive$___twin___$1L");
        // Only a token that still equals LifecycleActiveReceiver.activeToken reschedules the lock;
        // a token that no longer matches skips straight to finish.
        if (data == LifecycleActiveReceiver.activeToken) {
            try {
                long restLockTime = LifecycleActiveReceiver.lockEndTime - SystemClock.elapsedRealtime();
                if (restLockTime > 0) {
                    // The remaining time is capped at maxLockTime. With lockEndTime 5000 ms ahead
                    // and maxLockTime 3000, the call schedules 3000; with 1200 ms remaining, it
                    // schedules 1200.
                    LifecycleActiveReceiver.scheduleLock(restLockTime > ((long) LifecycleActiveReceiver.maxLockTime) ? LifecycleActiveReceiver.maxLockTime : (int) restLockTime, data);
                }
            } catch (Throwable e) {
            }
        }

        try {
            // finish runs whether or not the lock was rescheduled, so the broadcast's pending
            // result is released; its errors are swallowed.
            receiver.finish();
        } catch (Throwable e) {
        }

        TraceLogger.end("LifecycleActiveReceiver@55d2.com_ss_android_ugc_aweme_lifecycle_LifecycleActiveReceiver__onReceive$___twin___$1L");


    }

    public static final void runPerfLockAcquire(ARunnableS14S0101000_4 runnable4) {
        TraceLogger.begin("OptimizerHelper@3f44.perfLockAcquire$1");
        try {
            runnable4.perfLockAcquire();
        } catch (Throwable e) {
            if (ExceptionFilter.isRecoverable(e)) {
                ;
            } else {
                throw e;
            }
        }
        TraceLogger.end("OptimizerHelper@3f44.perfLockAcquire$1");
    }

    public static final void runKitaInit(ARunnableS14S0101000_4 runnable4) {
        TraceLogger.begin("LiveKitaKt@7a1e.init$1");
        try {
            runnable4.initKita();
        } catch (Throwable e) {
            if (ExceptionFilter.isRecoverable(e)) {
                ;
            } else {
                throw e;
            }
        }
        TraceLogger.end("LiveKitaKt@7a1e.init$1");

    }

    /**
     * The int slot is passed as the divisor to the RefreshRateBooster held in the object slot.
     */
    public static final void runDowngradeFps(ARunnableS14S0101000_4 runnable4) {
        TraceLogger.begin("FpsDowngradeHelper@9826.downgradeFps$1");
        try {
            ((RefreshRateBooster) runnable4.withStorageKey).setFpsDivisor(runnable4.for_5X);
        } catch (Throwable e) {
            if (ExceptionFilter.isRecoverable(e)) {
                ;
            } else {
                throw e;
            }
        }
        TraceLogger.end("FpsDowngradeHelper@9826.downgradeFps$1");
    }

    public static final void runPostRelaunchEvent(ARunnableS14S0101000_4 runnable4) {
        int eventType = runnable4.for_5X;
        TraceLogger.begin("ActivityCallback@52b2.postMobActivityRelaunchEvent$1L");
        // Stays the literal string "null" when there is no top holder or its host is null.
        String enterFrom = "null";
        HashMap params = new HashMap<>();
        ScenePageHost topActivityAware = ActivityStack2.getTopHolder();
        if (topActivityAware != null) {
            Object host = topActivityAware.host;
            if (host != null) {
                // The host becomes "homepage" when it is an ActivityMarker and "others" for any
                // other object.
                if (host instanceof ActivityMarker) {
                    enterFrom = "homepage";
                } else {
                    enterFrom = "others";
                }
            } else {
                enterFrom = "null";
            }
        } else {
            enterFrom = "null";
        }

        params.put("enter_from", enterFrom);
        params.put("event_type", String.valueOf(eventType));
        EventTracker43.trackEventAll("activity_relaunch", params);
        // For a homepage host and event type 2, the logged text reads "activity relaunch
        // homepage,2".
        ErrorReporter5.log(4, "ActivityCallback", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("activity relaunch ").append(enterFrom).append(",").append(eventType)));
        TraceLogger.end("ActivityCallback@52b2.postMobActivityRelaunchEvent$1L");
    }

    // Resizes the framework's cached XML block arrays through reflection.
    public final void optXmlCache() {
        // The int slot is the new length for the three cached XML arrays. The object slot must be
        // a Resources.
        Resources resources = (Resources) this.withStorageKey;
        int outOfCount = this.for_5X;
        Object res;
        try {
            Field implField = resources.getClass().getDeclaredField("mResourcesImpl");
            implField.setAccessible(true);
            res = implField.get(resources);
            // A null mResourcesImpl ends the method with nothing changed; a missing field is
            // logged first.
            if (res == null) {
                return;
            }
        } catch (Exception exception) {
            ViewUtils5.logError(exception);
            return;
        }

        try {
            Field field = res.getClass().getDeclaredField("mCachedXmlBlocks");
            if (field != null) {
                field.setAccessible(true);
                // Locks on the cached-blocks array while the three parallel arrays are read and
                // replaced, so they are swapped together.
                synchronized (field.get(res)) {
                    Field field2 = res.getClass().getDeclaredField("mCachedXmlBlockFiles");
                    if (field2 == null) {
                        return;
                    }

                    field2.setAccessible(true);

                    String[] array = (String[]) field2.get(res);
                    // Resizes only when the files array holds exactly 4 entries. The first 4
                    // files, cookies and blocks are copied into new arrays of length for_5X and
                    // written back, and any extra slots stay null or 0.
                    if (array.length == 4) {
                        String[] cookie = new String[outOfCount];
                        Field cookiesField = res.getClass().getDeclaredField("mCachedXmlBlockCookies");
                        cookiesField.setAccessible(true);
                        int[] ints = new int[outOfCount];
                        int[] intsArr = (int[]) cookiesField.get(res);
                        // The new blocks array uses the field's own component type so the
                        // reflective set accepts it.
                        Object[] type = (Object[]) Array.newInstance(field.getType().getComponentType(), outOfCount);
                        Object[] objects = (Object[]) field.get(res);
                        int i = 0;
                        do {
                            cookie[i] = array[i];
                            ints[i] = intsArr[i];
                            type[i] = objects[i];
                        } while (++i < 4);

                        field2.set(res, cookie);
                        cookiesField.set(res, ints);
                        field.set(res, type);
                    }
                    return;
                }
            }

        } catch (NoSuchFieldException e) {
            // Only NoSuchFieldException and IllegalAccessException are logged here; other
            // exceptions reach runOptXmlCache's ExceptionFilter check.
            ViewUtils5.logError(e);
        } catch (IllegalAccessException e) {
            ViewUtils5.logError(e);
        }
    }

    public final void perfLockAcquire() {
        // When framework perf-lock params exist and are enabled, the framework boost runs with the
        // int slot as timeout. Otherwise the cold-boot controller caches the timeout and the int[]
        // params.
        FrameworkPerfLockParams params = (FrameworkPerfLockParams) PerfLockParamsHolder.perfLockParams.getValue();
        int timeout = this.for_5X;
        if (params != null && params.getEnable()) {
            PerfLockBooster.boostByFrameworkPerfLock(AppContextHolder20.getContext(), params.getType(), params.getPerflockParmaString(), timeout);
        } else {
            PerfBoostController controller = ColdBootSingletonHolder.instance;
            switch (controller.state) {
                // States 2 and 3 share one branch; any other state leaves the controller
                // untouched.
                case 2:
                case 3:
                    int[] boostParams = (int[]) this.withStorageKey;
                    controller.setCache(timeout, boostParams);
                default:
            }
        }

    }

    public final void initKita() {
        try {
            // Kita is switched off in KitaInitializer before init and start run with the int slot
            // and the Activity in the object slot.
            KitaInitializer.enabled = false;
            KitaHelper.init(this.for_5X, (Activity) this.withStorageKey, false);
            KitaInitializer.start(this.for_5X);
            KitaTask task = KitaTask.instance;
            // KitaTask is added as a DoFrameController frame listener only when the UI thread is
            // the main looper's thread. Otherwise the IllegalStateException is logged by the catch
            // below, along with any other failure.
            if (ViewUtils5.getUiThread() != Looper.getMainLooper().getThread()) {
                throw new IllegalStateException("must call in main thread");
            } else {
                // The listener list is created on first registration.
                if (DoFrameController.frameListeners == null) {
                    DoFrameController.frameListeners = new ArrayList<>();
                }

                DoFrameController.frameListeners.add(task);
            }
        } catch (Throwable e) {
            Logger26.e("Kita", "KitaTask run error", e);
        }
    }


    @Override
    public final void run() {
        // Kinds outside 0 to 5 do nothing.
        switch (this.kind) {
            case 0:
                runOptXmlCache(this);
                break;
            case 1:
                runLifecycleReceive(this);
                break;
            case 2:
                runPerfLockAcquire(this);
                break;
            case 3:
                runKitaInit(this);
                break;
            case 4:
                runDowngradeFps(this);
                break;
            case 5:
                runPostRelaunchEvent(this);
        }

    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
