/*
 * A coroutine body that takes one CPU time sample for this process. It reads the first line of
 * /proc/stat and sums its time fields into a total. It then reads this process's own stat line,
 * sums four time fields, and returns both sums in a CpuSnapshot. It never suspends, and it
 * swallows any read or parse error, closes the files and still returns the snapshot.
 */
package app.ui;

import android.os.Process;

import java.io.RandomAccessFile;
import java.util.List;
import java.util.ListIterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c="com.ss.android.ugc.aweme.utils.CpuInfoUtils$markCpuUsage$1$result$1", f="CpuInfoUtils.kt", l={}, m="invokeSuspend")
public final class CpuUsageCollector extends SuspendLambda implements Function2 {
    // Arity 2 matches invoke, which takes a scope and a continuation.
    public CpuUsageCollector(Continuation<? super CpuUsageCollector> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation)new CpuUsageCollector((Continuation) completion);
    }

    // Reads the total CPU time from /proc/stat and this process's utime + stime + cutime + cstime.
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CpuInfoUtils@97b0.markCpuUsage$1$result$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        CpuSnapshot snapshot = new CpuSnapshot();
        RandomAccessFile statFile = null;
        RandomAccessFile processStatFile = null;
        try {
            String pid = String.valueOf(Process.myPid());
            statFile = new RandomAccessFile("/proc/stat", "r");
            String statLine = statFile.readLine();
            List<String> statParts = new Regex(" ").split(statLine, 0);
            List statKept = EmptyList.INSTANCE;
            // drop trailing empty fields
            if (!statParts.isEmpty()) {
                // Walks back to the last non-empty field and keeps the prefix through it. For
                // example, [a, b, "", ""] keeps [a, b], and a list of only empty fields stays
                // empty.
                ListIterator<String> iterator = statParts.listIterator(statParts.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        statKept = CollectionsKt.take(statParts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] statFields = (String[]) statKept.toArray(new String[0]);
            int count = statFields.length;
            double total = 0.0D;
            // Starts at index 2 because the line opens with "cpu" and two spaces, so a split on
            // single spaces gives ["cpu", "", ...]. For example, "cpu  10 20 30" sums to 60.
            for (int index = 2; index < count; index++) {
                total += Double.parseDouble(statFields[index]);
            }
            processStatFile = new RandomAccessFile(StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("/proc/").append(pid).append("/stat")), "r");
            String processLine = processStatFile.readLine();
            List<String> processParts = new Regex(" ").split(processLine, 0);
            List processKept = EmptyList.INSTANCE;
            // drop trailing empty fields
            if (!processParts.isEmpty()) {
                ListIterator<String> iterator = processParts.listIterator(processParts.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        processKept = CollectionsKt.take(processParts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] processFields = (String[]) processKept.toArray(new String[0]);
            // Indices 13 to 16 are the 14th to 17th fields of the process stat line; like the
            // total, they count clock ticks.
            snapshot.processTime = Double.parseDouble(processFields[13]) + Double.parseDouble(processFields[14]) + Double.parseDouble(processFields[15]) + Double.parseDouble(processFields[16]);
            // Assigned only after both files parse, so after any failure neither field has been
            // set by this method.
            snapshot.totalTime = total;
        } catch (Throwable throwable) {
            // the snapshot keeps whatever was read; the files are closed below
        }
        // Reached after success or after a caught failure; a file that was never opened is still
        // null here.
        IoUtils.closeQuietly(statFile);
        IoUtils.closeQuietly(processStatFile);
        TraceLogger.end("CpuInfoUtils@97b0.markCpuUsage$1$result$1");
        return snapshot;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation)completion;
        // Ignores the scope and runs the body at once on a fresh instance.
        return (new CpuUsageCollector(continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
