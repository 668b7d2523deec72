/*
 * Writes the diagnostic files that accompany a crash into a single directory. dump runs a fixed
 * sequence of dumpers: common params, locale, system, memory, scraps, message history, thread
 * info, app version, tombstone, all-thread stacks, process info, view tree, a monitor-supplied
 * custom dumper, native info, native state, log flush and extra info. Each step is guarded by its
 * own AtomicBoolean, so repeated or concurrent dump calls on one instance run each step at most
 * once. The instance keeps the earliest nonzero crash time and the latest pid, and the native
 * dumpers near the end read both fields.
 */
package app.ui;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.dumper.LocaleInfo;
import com.bytedance.crash.dumper.MemoryInfo;
import com.bytedance.crash.dumper.Scraps;
import com.bytedance.crash.looper.MessageRecorder;
import com.bytedance.crash.monitor.f;
import com.bytedance.crash.monitor.k;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashDumper {
    public final File dumpDir;

    /**
     * Zero means no crash time has been recorded yet.
     */
    public long crashTime;
    public CrashType crashType;
    public int pid;

    public final AtomicBoolean localeDumped = new AtomicBoolean(false);
    public final AtomicBoolean commonParamsDumped = new AtomicBoolean(false);
    public final AtomicBoolean localeInfoDumped = new AtomicBoolean(false);
    public final AtomicBoolean systemInfoDumped = new AtomicBoolean(false);
    public final AtomicBoolean memoryInfoDumped = new AtomicBoolean(false);
    public final AtomicBoolean scrapsDumped = new AtomicBoolean(false);
    public final AtomicBoolean messageRecorded = new AtomicBoolean(false);
    public final AtomicBoolean threadInfoDumped = new AtomicBoolean(false);
    public final AtomicBoolean tombstoneInfoDumped = new AtomicBoolean(false);
    public final AtomicBoolean appVersionDumped = new AtomicBoolean(false);
    public final AtomicBoolean threadStacksDumped = new AtomicBoolean(false);
    public final AtomicBoolean processInfoDumped = new AtomicBoolean(false);
    public final AtomicBoolean extraInfoDumped = new AtomicBoolean(false);
    public final AtomicBoolean nativeInfoDumped = new AtomicBoolean(false);
    public final AtomicBoolean nativeBridgeDumped = new AtomicBoolean(false);
    public final AtomicBoolean nativeStateDumped = new AtomicBoolean(false);
    public final AtomicBoolean logFlushed = new AtomicBoolean(false);
    public final AtomicBoolean customDumperDone = new AtomicBoolean(false);

    public CrashDumper(LocalFile displayName) {
        this.dumpDir = displayName;
        this.crashTime = 0;
        this.crashType = CrashType.UNKNOWN;
        this.pid = 0;
    }

    public final void dump(long crashTime, int pid, boolean includeThreads, boolean includeViewTree, boolean includeMessages) throws Throwable {
        // Keeps the earliest nonzero time: with 5000 stored, a call with 3000 replaces it and sets
        // NATIVE, a call with 7000 changes nothing, and a call with 0 is ignored. This is the only
        // place crashType changes from UNKNOWN.
        if (crashTime != 0 && (this.crashTime == 0 || this.crashTime > crashTime)) {
            this.crashTime = crashTime;
            this.crashType = CrashType.NATIVE;
        }
        // Unlike crashTime, the pid is overwritten by every call.
        this.pid = pid;
        try {
            // The flag flips before the dumper runs, so a failed step is never retried. This step
            // and the app-version step catch and log their failures; a throw from an unwrapped
            // step propagates out of dump and skips every later step.
            if (commonParamsDumped.compareAndSet(false, true)) {
                CommonParamsDumper.dump(dumpDir);
            }
        } catch (Throwable e) {
            CrashLogger.log("dumpCommonParams", e);
        }
        if (localeInfoDumped.compareAndSet(false, true)) {
            LocaleInfo.dump(dumpDir);
        }
        if (systemInfoDumped.compareAndSet(false, true)) {
            SystemInfoDumper.dump(dumpDir);
            SystemInfoDumper.dumpExtra(dumpDir);
        }
        if (memoryInfoDumped.compareAndSet(false, true)) {
            MemoryInfo.LIZ(dumpDir);
        }
        if (scrapsDumped.compareAndSet(false, true)) {
            Scraps.dump(dumpDir);
        }
        try {
            // The include flag is tested first, so a call with includeMessages false leaves the
            // guard unset and a later call with true can still record; the thread-stack and
            // view-tree steps behave the same way.
            if (includeMessages && messageRecorded.compareAndSet(false, true)) {
                MessageRecorder.LIZ(dumpDir);
            }
        } catch (Throwable e) {
            // ignore
        }
        if (threadInfoDumped.compareAndSet(false, true)) {
            ThreadDumper.dump(dumpDir);
        }
        try {
            if (appVersionDumped.compareAndSet(false, true)) {
                AppVersionDumper.INSTANCE.dump(dumpDir);
            }
        } catch (Throwable e) {
            CrashLogger.log("dumpAppVersion", e);
        }
        if (tombstoneInfoDumped.compareAndSet(false, true)) {
            TombstoneDumper.dump(dumpDir);
        }
        if (includeThreads && threadStacksDumped.compareAndSet(false, true)) {
            File out = dumpDir;
            Map<Thread, StackTraceElement[]> stacks = TextUtils6.getAllStackTraces(new EncodedString("dzBzEgAjS8/YVFkiQFyHdNRwud82d22r9XLbXxG20tygELz1", null));
            // With no stacks no file is written, but the guard stays set, so no later call writes
            // the file either.
            if (!stacks.isEmpty()) {
                // Writes dumpDir/all_thread_stacks.json, holding an all_thread_stacks entry that
                // contains thread_all_count and a thread_stacks array with one entry per thread.
                StackJsonWriter writer = new StackJsonWriter(StringBuilderUtils.toFile(StringBuilderUtils.newStringBuilder().append(out.getAbsolutePath()).append("/").append("all_thread_stacks").append(".json")));
                writer.beginEntry();
                writer.writeKey("all_thread_stacks");
                writer.beginEntry();
                writer.writeKey("thread_all_count");
                writer.writeInt(stacks.size());
                writer.writeSeparator();
                writer.writeKey("thread_stacks");
                writer.writeChar('[');
                // Separators go only between thread entries, never before the first one.
                boolean first = true;
                for (Map.Entry<Thread, StackTraceElement[]> entry : stacks.entrySet()) {
                    StackTraceElement[] stackTrace = entry.getValue();
                    if (!first) {
                        writer.writeSeparator();
                    } else {
                        first = false;
                    }
                    writer.beginEntry();
                    Thread thread = entry.getKey();
                    writer.writeKey("thread_name");
                    // The thread is labelled as its name followed by its id in parentheses: a
                    // thread named main with id 1 gives main(1).
                    writer.out.writeChar('"');
                    writer.writeString(thread.getName());
                    writer.out.writeChar('(');
                    long threadId = thread.getId();
                    writer.out.writeLong(threadId);
                    writer.out.writeChar(')');
                    writer.writeChar('"');
                    writer.writeSeparator();
                    writer.writeKey("thread_stack");
                    writer.writeChar('[');
                    if (stackTrace.length > 0) {
                        for (int i = 0; i < stackTrace.length; i++) {
                            StackTraceElement element = stackTrace[i];
                            // Each frame becomes class.method(file:line), for example
                            // a.B.run(B.java:42); the index check puts separators only between
                            // frames.
                            writer.out.writeChar('"');
                            writer.writeString(element.getClassName());
                            writer.out.writeChar('.');
                            writer.writeString(element.getMethodName());
                            writer.out.writeChar('(');
                            writer.writeString(element.getFileName());
                            writer.out.writeChar(':');
                            int lineNumber = element.getLineNumber();
                            writer.out.writeInt(lineNumber);
                            writer.out.writeChar(')');
                            writer.writeChar('"');
                            if (i != stackTrace.length - 1) {
                                writer.writeSeparator();
                            }
                        }
                    } else {
                        // An empty trace gets a single quoted "(Native Method)" placeholder
                        // element.
                        writer.writeString("\"(Native Method)\"");
                    }
                    writer.writeChar(']');
                    writer.endBlock();
                }
                writer.writeChar(']');
                writer.endBlock();
                writer.endBlock();
                writer.close();
            }
        }
        if (processInfoDumped.compareAndSet(false, true)) {
            ProcessInfoDumper.dump(dumpDir);
        }
        if (includeViewTree && nativeInfoDumped.compareAndSet(false, true)) {
            ViewTreeDumper2.dumpViewTree(dumpDir);
        }
        // Either the monitor or its dumper may be absent; the guard flips only when a dumper
        // exists, so a dumper that appears later still runs on a later call.
        f monitor = k.LIZ;
        if (monitor != null) {
            CustomDumper dumper = monitor.LJIIJJI;
            if (dumper != null && customDumperDone.compareAndSet(false, true)) {
                dumper.dump(dumpDir);
            }
        }
        // Uses the crashType and pid set at the top of this call, or by an earlier call.
        if (nativeBridgeDumped.compareAndSet(false, true)) {
            NativeInfoDumper.dump(dumpDir, crashType, pid);
        }
        if (nativeStateDumped.compareAndSet(false, true)) {
            NativeStateDumper.dump(dumpDir, crashType);
        }
        // The guard flips even when LogFlusher is unavailable, since compareAndSet is evaluated
        // first, so the flush is never attempted on a later call.
        if (logFlushed.compareAndSet(false, true) && LogFlusher.isAvailable()) {
            LogFlusher.logWriter.flush();
        }
        if (extraInfoDumped.compareAndSet(false, true)) {
            ExtraInfoDumper.dump(dumpDir);
        }
    }
}
