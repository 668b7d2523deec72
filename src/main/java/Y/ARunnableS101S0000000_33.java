/*
 * Bundles eleven tasks behind one Runnable, picked by the integer $t given at construction: run()
 * switches on $t from 0 to 10 and calls the matching static run$N with this instance. Most tasks
 * wrap their work in TraceLogger.begin and end with a fixed label. Where a try block is used, a
 * caught Throwable is rethrown only when ExceptionFilter.isRecoverable rejects it, so recoverable
 * failures end the task quietly. The larger tasks serve safe mode: one wipes app data after a
 * crash and reports success, and another replays saved safe-mode event files and moves an older
 * exception record into the event store. The rest trigger crash upload, a Gecko download occasion,
 * config loading, a native VM dump and an ANR timestamp.
 */
package Y;

import X.ActivityCloser;
import X.ActivityTracker;
import X.AnrMonitor;
import X.CommonUtils;
import X.CrashReportUploader;
import X.CustomDataFileFilter;
import X.DataCleaner;
import X.ExceptionEventStore;
import X.ExceptionFilter;
import X.FileWalker;
import X.GeckoEnvironment;
import X.LocalFile;
import X.PendingTaskEntry;
import X.RuntimeFlags;
import X.SafeModeLogger;
import X.SafeModeManager;
import X.SafeModePrefs;
import X.ServiceLocator38;
import X.SharedPrefsProvider;
import X.TraceLogger;
import X.VmMonitor;
import X.VmMonitorInit;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.android.bcm.impl.BcmServiceImpl;
import com.bytedance.android.monitorV2.lynx.LynxViewMonitor;
import com.bytedance.crash.resource.NativeResourceMonitor;
import com.bytedance.ies.safemode.SafeModeActivity;
import com.bytedance.ies.safemode.SafeModeReporter;
import com.bytedance.ies.safemode.SmartProtected.state.ExceptionManager;
import com.zenlafen.tasm.LynxView;
import com.ss.android.ugc.aweme.requesttask.idle.experment.GeckoHighGroupBackgroundSettings;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import settings.performance.CostTimeConfigHolderFirst;
import settings.performance.CostTimeConfigHolderFourth;
import settings.performance.CostTimeConfigHolderSecond;
import settings.performance.CostTimeConfigHolderThird;
import settings.performance.PriorityConfigHolder;
import settings.performance.RunnableBlockConfigHolder;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS101S0000000_33 implements Runnable {
    /**
     * $t is final, so one instance always runs the same task however often run() is called.
     */
    public final int $t;

    /**
     * Runs the clean-all-data step of safe mode: it clears data through DataCleaner, trims stored
     * prefs or exception events, records the clear time, reports success with the saved crash, and
     * then closes SafeModeActivity.
     */
    public static final void run$6(ARunnableS101S0000000_33 runnable) {
        TraceLogger.begin("SafeModeActivity$Companion@d52d.onPositiveClick$1L");
        SafeModeManager.getInstance();
        SafeModeActivity activity = SafeModeActivity.instance;
        // SafeModeActivity.instance may be null, in which case DataCleaner.getInstance receives a
        // null context.
        Context context = activity == null ? null : CommonUtils.getContext(activity);
        SafeModeLogger.log("begin cleanAllData");
        DataCleaner.getInstance(context).clearAll();
        ExceptionEventStore eventStore = (ExceptionEventStore) ServiceLocator38.eventStoreHolder.value;
        // With the flag on, the whole data prefs file is cleared with commit, which is
        // synchronous, so the clear is on disk before the timestamp is written; with it off, only
        // the event store is trimmed, by record count.
        if (RuntimeFlags.isEnabled()) {
            ((SharedPreferences) SharedPrefsProvider.dataPrefs.get()).edit().clear().commit();
            long currentTimeMillis = System.currentTimeMillis();
            ((SharedPreferences) SharedPrefsProvider.statePrefs.get()).edit().putLong("clear_timestamp", currentTimeMillis).apply();
        } else {
            int size = ((List) ExceptionManager.getInstance(SafeModeManager.getInstance().context).records.get()).size();
            // Clearing is graded by the number of exception records: below 3 nothing is cleared, 3
            // clears storage and snapshots, and 4 or more also clears history; e.g. size 3 keeps
            // history while size 5 clears all three.
            if (size >= 3) {
                ExceptionEventStore.clearStorage(eventStore.storage);
                eventStore.clearSnapshots();
                if (size >= 4) {
                    eventStore.clearHistory();
                }
            }
            // Both branches store the clear time under clear_timestamp in the state prefs with
            // apply, which writes asynchronously.
            long currentTimeMillis = System.currentTimeMillis();
            ((SharedPreferences) SharedPrefsProvider.statePrefs.get()).edit().putLong("clear_timestamp", currentTimeMillis).apply();
        }
        SafeModeLogger.log("end cleanAllData");
        SafeModeActivity currentActivity = SafeModeActivity.instance;
        if (currentActivity != null) {
            CommonUtils.getContext(currentActivity);
        }
        // A JSONException while filling params is only logged, so the success event is still
        // reported with whatever fields were added before the failure.
        SafeModeReporter.CrashInfo stack = SafeModeReporter.CrashInfo.create(SafeModeActivity.crashMessage, SafeModeActivity.crashStack);
        int reachType = SafeModeActivity.reachType;
        JSONObject params = new JSONObject();
        try {
            params.put("reachType", reachType);
            params.put("crash", stack.toJson());
        } catch (JSONException e) {
            CommonUtils.logError(e);
        }
        SafeModeReporter.report("safemode_clean_success_v2", params);
        // The same crash is also logged as an exception record, built with 0L and an empty string
        // as its last two arguments.
        SafeModeReporter.logException("reportCleanSuccess", new ExceptionManager.ExceptionRecord(SafeModeActivity.crashMessage, SafeModeActivity.crashStack, 0L, ""), "LOG_TYPE_PROTECTOR_REACH_EXCEPTION");
        // instance is re-read before each call, so a null instance skips both the finish and the
        // close without throwing.
        if(SafeModeActivity.instance != null) SafeModeActivity.instance.finish();
        if(SafeModeActivity.instance != null) ActivityCloser.close(SafeModeActivity.instance);
        TraceLogger.end("SafeModeActivity$Companion@d52d.onPositiveClick$1L");
    }

    /**
     * Only opens and closes a trace span; the Lynx arguments given to the constructor are never
     * stored.
     */
    public static final void run$0(ARunnableS101S0000000_33 runnable) {
        TraceLogger.begin("LynxViewMonitor@efbe.reportFallbackPage$1");
        TraceLogger.end("LynxViewMonitor@efbe.reportFallbackPage$1");
    }
    /**
     * Lists custom_data files under the crash upload storage directory, then uploads. Any failure
     * of the listing is swallowed so the upload still runs, while an upload failure is rethrown
     * only when not recoverable.
     */
    public static final void run$1(ARunnableS101S0000000_33 runnable) {
        TraceLogger.begin("TerminateMonitor@c1b1.forceStart$2");
        try
        {
            new LocalFile(CrashReportUploader.storageDir, "custom_data").listFiles(new CustomDataFileFilter());
        }
        catch (Throwable t)
        {

        }
        try
        {
            CrashReportUploader.upload(); // 上传
        }
        catch (Throwable t)
        {
            if (!ExceptionFilter.isRecoverable(t))
            {
                throw t;
            }
        }
        TraceLogger.end("TerminateMonitor@c1b1.forceStart$2");
    }
    /**
     * Same steps as run$1, under a different trace label.
     */
    public static final void run$2(ARunnableS101S0000000_33 runnable) {
        TraceLogger.begin("TerminateMonitor@c1b1.upload$2");
        try
        {
            new LocalFile(CrashReportUploader.storageDir, "custom_data").listFiles(new CustomDataFileFilter());
        }
        catch (Throwable t)
        {

        }
        try
        {
            CrashReportUploader.upload(); // 上传
        }
        catch (Throwable t)
        {
            if (!ExceptionFilter.isRecoverable(t))
            {
                throw t;
            }
        }
        TraceLogger.end("TerminateMonitor@c1b1.upload$2");
    }
    /**
     * Iterates the shared ConcurrentLinkedQueue of pending entries; its iterator is weakly
     * consistent, so entries added or removed by other threads meanwhile cause no
     * ConcurrentModificationException.
     */
    public static final void run$3(ARunnableS101S0000000_33 runnable) {
        TraceLogger.begin("LaunchScanner@8990.run$1");
        try
        {
            ConcurrentLinkedQueue<PendingTaskEntry> entries = PendingTaskEntry.entries;
            if (!entries.isEmpty())
            {
                for (PendingTaskEntry entry : entries)
                {
                    try
                    {
                        entry.getClass();
                    }
                    catch (Throwable t)
                    {

                    }
                }
            }
        }
        catch (Throwable t)
        {
            if (!ExceptionFilter.isRecoverable(t))
            {
                throw t;
            }
        }
        TraceLogger.end("LaunchScanner@8990.run$1");
    }
    /**
     * Delegates straight to BcmServiceImpl with no trace span and no exception filtering, so any
     * exception reaches the caller of run().
     */
    public static final void run$4(ARunnableS101S0000000_33 runnable) {
        BcmServiceImpl._lambda$semisugar$init$lambda$2$0();
    }
    /**
     * Replays saved safe-mode events: for each listed name, every file found under the report
     * directory's SafeModeReporter folder for that name is read as JSON, reported and deleted.
     * After that, an exception left in the safe_mode_exception_repo prefs is moved into the event
     * store.
     */
    public static final void run$5(ARunnableS101S0000000_33 runnable) {
        TraceLogger.begin("BootProtector@bc63.startCheckAppBoot$2L");
        // The list fixes which event folders are scanned and in what order; files saved under any
        // name not listed here are never replayed.
        ArrayList<String> eventSet = new ArrayList();
        eventSet.add("safemode_dialog_show_v2");
        eventSet.add("safemode_dialog_button_exit_v2");
        eventSet.add("safemode_dialog_button_clean_v2");
        eventSet.add("safemode_clean_success_v2");
        eventSet.add("safemode_start_success");
        eventSet.add("safemode_protect_success_v2_1");
        eventSet.add("safemode_protect_success_v2_2");
        eventSet.add("safemode_protect_fail_v2");
        eventSet.add("safemode_protect_other_crash_v2");
        eventSet.add("safemode_kill_process_cancel_v2");
        eventSet.add("safemode_reach_roll_back");
        eventSet.add("safemode_done_roll_back");
        eventSet.add("safemode_roll_back_start_success");
        eventSet.add("safemode_roll_back_protect_fail_same");
        eventSet.add("safemode_roll_back_protect_fail_other");
        eventSet.add("safemode_roll_back_protect_success");
        eventSet.add("safemode_roll_back_protect_success_2");
        eventSet.add("safemode_reach_boot_protect");
        eventSet.add("safemode_in_protect_period");
        eventSet.add("safemode_make_snapshot_fail");
        eventSet.add("safemode_abort_roll_back");
        eventSet.add("safemode_roll_back_fail");
        eventSet.add("safemode_skip_crash");
        eventSet.add("safemode_handle_exception_error");
        eventSet.add("safemode_trigger_handle_exception");
        eventSet.add("safemode_stack_calc_exception");

        SafeModeLogger.log("begin reportAllEvent");
        for (String eventName : eventSet)
        {
            try {
                Context context = SafeModeManager.getInstance().context;
                // The context is read again for each name; while it is null no report directory
                // can be resolved, so that name is skipped.
                if (context != null) {
                    File report = SafeModeReporter.getReportDir(context);
                    File eventDir = new LocalFile(report.getAbsolutePath(), "SafeModeReporter");
                    File eventFiles = new LocalFile(eventDir, eventName);
                    List<File> files = new ArrayList<>();
                    FileWalker fileWalker= new FileWalker();
                    try {
                        // An IOException from the walk is logged, and the loop below still runs
                        // over whatever files holds at that point.
                        fileWalker.walk(eventFiles, files);
                    } catch (IOException e) {
                        CommonUtils.logError(e);
                    }
                    for (File file : files) {
                        try {
                            if(file.exists())
                            {
                                // Each file holds one JSON object. The file is deleted only after
                                // its event is reported, so a read failure leaves it on disk. A
                                // file that fails to parse is deleted.
                                String fileStr = FileUtils.readFileToString(file, Charset.forName("UTF-8"));
                                ExceptionEventStore.reportEvent(eventName, new JSONObject(fileStr));
                                Boolean result = file.delete();
                                // The delete result is only logged; a file that fails to delete
                                // stays on disk and would be found and reported again the next
                                // time this task runs.
                                SafeModeLogger.log(CommonUtils.format("report %s file %s deleteResult %b", new Object[]{eventName, file.getAbsolutePath(), result}));
                            }
                        } catch (IOException e) {
                            CommonUtils.logError(e);
                        } catch (JSONException e) {
                            CommonUtils.logError(e);
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                // Any other exception is caught per event name, and the next name still runs.
                CommonUtils.logError(e);
            }
        }
        SafeModeLogger.log("end reportAllEvent");
        try {
            // The prefs are cleared only after saveException returns, so if the save throws, the
            // record stays for a later run; if the prefs are empty, empty strings are passed on.
            SafeModePrefs oldSharedPref = SafeModePrefs.create("safe_mode_exception_repo");
            oldSharedPref.getString("log_tye", "");
            String oldMsg = oldSharedPref.getString("exception_msg", "");
            oldSharedPref.getString("exception_type", "");
            String oldStack = oldSharedPref.getString("exception_stack", "");
            ExceptionEventStore eventStore = (ExceptionEventStore) ServiceLocator38.eventStoreHolder.value;
            ExceptionEventStore.saveException(oldMsg, oldStack);
            oldSharedPref.preferences.edit().clear().apply();
        } catch (Exception e) {
            CommonUtils.logError(e);
        }

        TraceLogger.end("BootProtector@bc63.startCheckAppBoot$2L");
    }
    /**
     * Fires the high-priority Gecko occasion only when ActivityTracker.isLoggingDisabled is false
     * and the background settings have triggerForegroundDownload set.
     */
    public static final void run$7(ARunnableS101S0000000_33 runnable) {
        TraceLogger.begin("GeckoCustomRequest@b294.handleHighPriorityGroup$3");
        try
        {
            if (!ActivityTracker.isLoggingDisabled && GeckoHighGroupBackgroundSettings.getSettings().triggerForegroundDownload)
            {
                GeckoEnvironment.instance.triggerOccasion("occasion_high_priority");
            }
        }
        catch (Throwable t)
        {
            if (!ExceptionFilter.isRecoverable(t))
            {
                throw t;
            }
        }
        TraceLogger.end("GeckoCustomRequest@b294.handleHighPriorityGroup$3");
    }
    /**
     * Class.forName loads and initializes the named class when it exists, and a missing class is
     * ignored; then each holder's lazyConfig is read in a fixed order and the values are
     * discarded.
     */
    public static final void run$8(ARunnableS101S0000000_33 runnable) {
        TraceLogger.begin("SearchPreloadLancet@a104.asyncRace$1L");
        try {
            Class.forName("com.ss.android.ugc.aweme.creative.taskscheduler.scheduler.f");
        } catch (ClassNotFoundException unused) {
        }
        RunnableBlockConfigHolder.lazyConfig.getValue();
        CostTimeConfigHolderFourth.lazyConfig.getValue();
        CostTimeConfigHolderSecond.lazyConfig.getValue();
        CostTimeConfigHolderFirst.lazyConfig.getValue();
        PriorityConfigHolder.lazyConfig.getValue();
        CostTimeConfigHolderThird.lazyConfig.getValue();

        TraceLogger.end("SearchPreloadLancet@a104.asyncRace$1L");
    }

    /**
     * A failure in init, in setting the level, or in the dump skips the remaining steps and is
     * rethrown only when not recoverable.
     */
    public static final void run$9(ARunnableS101S0000000_33 runnable) {
        TraceLogger.begin("VmMonitorAdapter@a852.dumpNative$1");
        try
        {
            VmMonitorInit.init();
            VmMonitor.config.level = 5;
            VmMonitor.dump(0, 0, NativeResourceMonitor.buildDumpMessage(0, 1));
        }
        catch (Throwable monitorThr)
        {
            if (!ExceptionFilter.isRecoverable(monitorThr))
            {
                throw monitorThr;
            }
        }
        TraceLogger.end("VmMonitorAdapter@a852.dumpNative$1");
    }
    /**
     * Stamps AnrMonitor.lastCheckTime with the wall-clock time at which this task actually
     * executes, not when it was created or queued.
     */
    public static final void run$10(ARunnableS101S0000000_33 runnable) {
        TraceLogger.begin("AnrDumper@9bf0.testMainThread$1$1");
        try
        {
            AnrMonitor.lastCheckTime = System.currentTimeMillis();
        }
        catch (Throwable monitorThr)
        {
            if (!ExceptionFilter.isRecoverable(monitorThr))
            {
                throw monitorThr;
            }
        }
        TraceLogger.end("AnrDumper@9bf0.testMainThread$1$1");
    }
    @Override
    public final void run() {
        // A $t outside 0 to 10 matches no case, so run() returns without doing anything.
        switch (this.$t) {
            case 0: {
                run$0(this);
                return;
            }
            case 1: {
                run$1(this);
                return;
            }
            case 2: {
                run$2(this);
                return;
            }
            case 3: {
                run$3(this);
                return;
            }
            case 4: {
                run$4(this);
                return;
            }
            case 5: {
                run$5(this);
                return;
            }
            case 6: {
                run$6(this);
                return;
            }
            case 7: {
                run$7(this);
                return;
            }
            case 8: {
                run$8(this);
                return;
            }
            case 9: {
                run$9(this);
                return;
            }
            case 10: {
                run$10(this);
            }
        }
    }

    @Override
    public String toString() {
        // Prefixes $t to the default Object string, e.g. "5_" followed by the class name and hash,
        // so instances show which task they run.
        return $t + "_" + super.toString();
    }

    /**
     * The LynxView and monitor are ignored; only the task number is kept.
     */
    public ARunnableS101S0000000_33(LynxView lynxView, LynxViewMonitor lynxViewMonitor, int i) {
        this.$t = i;
    }

    public ARunnableS101S0000000_33(int i) {
        this.$t = i;
    }
}
