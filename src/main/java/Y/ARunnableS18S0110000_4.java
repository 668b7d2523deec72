/*
 * Bundles six short background tasks into one Runnable. run() picks the task by kind, and each
 * task gets a target object and a boolean flag from the constructor. Every kind, except unknown
 * ones, wraps its work in TraceLogger begin/end markers. Kinds 0 to 2 also pass a thrown Throwable
 * to ExceptionFilter and rethrow it unless it is swallowed. Kind 0 records boot-finish experiment
 * values and stops class-linker tracking, kind 1 launches one of two loader tasks, kind 2
 * refreshes traffic statistics, and kind 3 sets up a memory option from stored preferences; kind 4
 * posts a kind 5 copy through UiThreadPoster, and kind 5 reports the top visible fragment to a
 * timing tracker.
 */
package Y;

import X.AbTestCallback;
import X.AbTestHolder;
import X.AppContextHolder20;
import X.BootFinishState;
import X.ClassLinkerCallback;
import X.ClassLinkerController;
import X.ClassLinkerListener;
import X.ClassLinkerTracker;
import X.ColdBootPrefs2;
import X.ExceptionFilter;
import X.FragmentHelper;
import X.FragmentTimingTracker;
import X.FragmentTrackerHolder;
import X.HostActivity;
import X.KevaStore3;
import X.KevaType;
import X.KitaCommitHolder;
import X.KitaConfig;
import X.KitaLoader;
import X.KitaTaskNew;
import X.KitaTaskOld;
import X.KvTestCallback;
import X.KvTestHolder;
import X.OptimizerHelper;
import X.StringBuilderUtils;
import X.StringUtils3;
import X.TraceLogger;
import X.TrafficStatistics;
import X.UiThreadPoster;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.bytedance.common.jato.memory.LessMadviseOpt;
import com.bytedance.crash.Npth;
import com.bytedance.otis.art.ArtLogVerbosity;
import com.ss.android.ugc.aweme.experiment.CommitConfig;
import com.ss.android.ugc.aweme.lego.kita.InitKitaTask;

import java.util.ArrayList;

public class ARunnableS18S0110000_4 implements Runnable {
    // Selects which task run() executes.
    public final int kind;
    /**
     * Meaning depends on kind: it is the enable flag for kind 0, the boot flag for kind 1, the
     * inverse of the paused state for kind 2, the on/off switch for kind 3, and the visibility
     * hint for kinds 4 and 5.
     */
    public boolean enabled;
    /**
     * run() casts this to the type each kind expects: BootFinishState, InitKitaTask,
     * TrafficStatistics, Context or Fragment. A target that does not match its kind fails with
     * ClassCastException.
     */
    public Object target;

    public ARunnableS18S0110000_4(Object obj, boolean z, int i) {
        this.kind = i;
        this.enabled = z;
        this.target = obj;
    }

    /**
     * Runs four independent steps on the BootFinishState target, each gated by its own condition,
     * so any subset of them may run.
     */
    public final void applyBootFinish() {
        // The AB and KV markers are committed whenever their state flag is set, but the enabled
        // marker is added only when this runnable's flag is true.
        if (((BootFinishState) target).abEnabled) {
            AbTestCallback abTestCallback = AbTestHolder.instance;
            boolean enable = this.enabled;
            abTestCallback.getClass();
            KevaType kevaType = KevaType.AB;
            KevaStore3.markCommitted(kevaType, "bootfinish_ab");
            if (enable) {
                KevaStore3.markEnabled(kevaType, "bootfinish_ab");
            }
        }
        if (((BootFinishState) target).kvEnabled) {
            KvTestCallback kvTestCallback = KvTestHolder.instance;
            boolean enable = this.enabled;
            kvTestCallback.getClass();
            KevaType kevaType = KevaType.KV;
            KevaStore3.markCommitted(kevaType, "bootfinish_kv");
            if (enable) {
                KevaStore3.markEnabled(kevaType, "bootfinish_kv");
            }
        }
        BootFinishState state = (BootFinishState) this.target;
        // The controller's stopped state is set to the inverse of this runnable's flag.
        if (state.classLinkerEnabled) {
            ClassLinkerController controller = state.classLinkerController;
            boolean stopped = !this.enabled;
            // At API 29 and below nothing is stopped and the controller is only dereferenced.
            if (Build.VERSION.SDK_INT <= 29) {
                controller.getClass();
            } else if (controller.active) {
                controller.active = false;
                controller.stopped = stopped;
                ClassLinkerTracker tracker = controller.tracker;
                // getAndSet lets the teardown run only once per tracker, even if this is called
                // again.
                if (tracker.started.getAndSet(false)) {
                    // activeCount is shared by all trackers, so the class-linker log stays on
                    // until the last active tracker stops; with two running, the first stop leaves
                    // the count at 1.
                    if (ClassLinkerTracker.activeCount.decrementAndGet() == 0) {
                        ArtLogVerbosity.disableClassLinkerLog();
                    }
                    // The listener gets a snapshot of the loaded classes and a flag saying whether
                    // any were seen.
                    ArrayList list = new ArrayList<>(tracker.loadedClasses);
                    boolean hasClasses = !list.isEmpty();
                    ClassLinkerListener listener = tracker.listener;
                    if (listener != null) {
                        ((ClassLinkerCallback) listener).onClassesLoaded(list, hasClasses);
                    }
                }
            }
        }
        // The current version is stored under "tracked_version" only when the flag is true.
        if (this.enabled) {
            AppContextHolder20.instance.getClass();
            ((BootFinishState) this.target).trackedKeva.storeLong("tracked_version", AppContextHolder20.getVersion());
        }
    }

    /**
     * Prefixes the default Object string with the kind, so kind 3 gives "3_" followed by the class
     * name and hash.
     */
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TraceLogger.begin("PreloadBootFinishABValueTask@ccc.run$1$1$1");
                try {
                    applyBootFinish();
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("PreloadBootFinishABValueTask@ccc.run$1$1$1");
                return;
            case 1:
                TraceLogger.begin("InitKitaTask@70e2.run$1");
                // Any Exception from the launch is dropped here; other Throwables go through
                // ExceptionFilter.
                try {
                    // The commit config picks the new or the old task, and both branches set the
                    // shared boot flag before the launch.
                    if (((CommitConfig) KitaCommitHolder.commitConfig.getValue()).open) {
                        KitaTaskNew newTask = ((InitKitaTask) target).newTask;
                        KitaConfig.bootFlag = this.enabled;
                        KitaLoader.launch(newTask);
                    } else {
                        KitaTaskOld oldTask = ((InitKitaTask) target).oldTask;
                        KitaConfig.bootFlag = this.enabled;
                        KitaLoader.launch(oldTask);
                    }
                } catch (Exception unused) {
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("InitKitaTask@70e2.run$1");
                return;
            case 2:
                TraceLogger.begin("NewTrafficStatisticsImpl@fc1.onStatusChange$1");
                // Stats are refreshed before the paused flag is updated; the flag becomes true
                // when this runnable's flag is false.
                try {
                    ((TrafficStatistics) this.target).refreshStats();
                    ((TrafficStatistics) this.target).statusPaused = !this.enabled;
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("NewTrafficStatisticsImpl@fc1.onStatusChange$1");
                return;
            case 3:
                boolean madviseEnabled = this.enabled;
                Context context = (Context) this.target;
                TraceLogger.begin("ColdBootHelper@3c45.setMadviseEnabled$1L");
                // When enabled, file names and a mode are read from cold-boot preferences;
                // otherwise the option is switched off.
                if (madviseEnabled) {
                    int intValue = ColdBootPrefs2.getIntValue(context, 0, "less_madvise_opt_config_mode");
                    String stringValue = ColdBootPrefs2.getStringValue(context, "less_madvise_opt_files", "");
                    // The stored list is colon-separated: "a:b" gives two entries, and "a::b"
                    // gives an empty middle entry that the loop skips, as it skips the single
                    // empty entry from the "" default.
                    String[] files = stringValue != null ? stringValue.split(":") : new String[0];
                    for (String str : files) {
                        if (!StringUtils3.isEmpty(str)) {
                            LessMadviseOpt.addFile(str);
                        }
                    }
                    // Files are registered even when the mode is 0, but the option is enabled only
                    // for a nonzero mode.
                    if (intValue != 0) {
                        LessMadviseOpt.setEnabled(true);
                    }
                    // The mode is attached as a crash tag on every enabled run, mode 0 included.
                    Npth.addTag("jato_madvise_opt", String.valueOf(intValue));
                } else {
                    LessMadviseOpt.setEnabled(false);
                }
                TraceLogger.end("ColdBootHelper@3c45.setMadviseEnabled$1L");
                return;
            case 4:
                boolean visible = this.enabled;
                Fragment visibleFragment = (Fragment) this.target;
                TraceLogger.begin("FragmentManagerLancet@61e.findFragmentForVisibleHint$1L");
                // The real work is deferred to a kind 5 copy that has the same fragment and flag.
                UiThreadPoster.post(new ARunnableS18S0110000_4(visibleFragment, visible, 5));
                TraceLogger.end("FragmentManagerLancet@61e.findFragmentForVisibleHint$1L");
                return;
            case 5:
                boolean visibleHint = this.enabled;
                Fragment fragment = (Fragment) this.target;
                TraceLogger.begin("FragmentManagerLancet@61e.findFragmentForVisibleHint$1L$1L");
                // Start time for the cost measured at the end.
                long currentTimeMillis = System.currentTimeMillis();
                // With tracking off or no tracker set, the task only closes its trace.
                if (FragmentTrackerHolder.enabled) {
                    FragmentTimingTracker fragmentTimingTracker = FragmentTrackerHolder.tracker;
                    if (fragmentTimingTracker == null) {
                        TraceLogger.end("FragmentManagerLancet@61e.findFragmentForVisibleHint$1L$1L");
                        return;
                    }
                    // Only a true hint reports a change, and what is reported is the top fragment
                    // of the host activity's fragment manager, not this fragment. Nothing is
                    // reported if no top fragment is found.
                    if (visibleHint) {
                        HostActivity activity = fragment.getActivity();
                        if (activity != null) {
                            if (activity.getSupportFragmentManager() != null) {
                                if (activity.getSupportFragmentManager() != null) {
                                    Fragment findTopFragment = FragmentHelper.findTopFragment(activity.getSupportFragmentManager().LJJLIIIJL());
                                    if (findTopFragment != null) {
                                        fragmentTimingTracker.onFragmentChanged(findTopFragment.getActivity(), findTopFragment);
                                    }
                                } else {
                                    fragmentTimingTracker.onFragmentChanged(fragment.getActivity(), fragment);
                                }
                            }
                        }
                    }
                    // The time elapsed since the start is appended to a pooled StringBuilder,
                    // which is then released.
                    int denseRegionValue = OptimizerHelper.blackDenseRegionValue;
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("FragmentManagerLancet#setUserVisibleHint cost: ")
                            .append(System.currentTimeMillis() - currentTimeMillis));
                    TraceLogger.end("FragmentManagerLancet@61e.findFragmentForVisibleHint$1L$1L");
                    return;
                }
                TraceLogger.end("FragmentManagerLancet@61e.findFragmentForVisibleHint$1L$1L");
                return;
            default:
                return;
        }
    }

    /**
     * Constructor for kinds that need only a Context; the flag is always true.
     */
    public ARunnableS18S0110000_4(Context context, int i) {
        this.kind = i;
        this.enabled = true;
        this.target = context;
    }
}
