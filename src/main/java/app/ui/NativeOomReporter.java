/*
 * Builds the upload report for a native out-of-memory crash from files in a crash result
 * directory. parseTombstone first reads ht_so_list.txt into a per-library memory list. It then
 * walks tombstone.txt, read as a JSON array of lines, through the pid line, signal line, abort
 * message, backtrace and build ids, starting each search just after the previous hit. Along the
 * way it fills the callback's pid, tid, thread name, abort message, backtrace, libraries and
 * params, returning false when a required line is missing. addParams tags the upload with root
 * status, whether a backtrace exists, the package name and the allocator type.
 */
package app.ui;

import com.bytedance.crash.jni.NativeBridge;
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.PatternProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.io.File;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NativeOomReporter extends CrashDumpBase {

    public NativeOomReporter(AnrUploadParams params, LocalFile resultDir) {
        super(params, resultDir);
    }

    /**
     * Each whitespace-split line needs at least six fields: field 1 is vm size, fields 2 and 3 sum
     * to rss, field 4 is a count and field 5 the library name. For example, "x 4096 100 24 4
     * libfoo.so" gives vm_size 4096, rss 124, avg_vm 1024 and avg_rss 31 (integer division). Any
     * throw, including a zero count, ends parsing and returns the entries gathered so far.
     */
    public static JSONArray parseSmaps(LocalFile file) {
        JSONArray soList = new JSONArray();

        try {
            String content = FileUtils.readText(file.getAbsolutePath());
            String[] lines = content.split("\n");
            for (String line : lines) {
                String[] fields = line.split("\\s+");
                if (fields.length < 6) {
                    continue;
                }
                JSONObject soInfo = new JSONObject();
                long size = CastLongProtector.parseLong(fields[1]);
                long rss = CastLongProtector.parseLong(fields[2]) + CastLongProtector.parseLong(fields[3]);
                long count = CastLongProtector.parseLong(fields[4]);
                long avgSize = size / count;
                long avgRss = rss / count;
                soInfo.put("so_name", fields[5]);
                soInfo.put("vm_size", CastLongProtector.parseLong(fields[1]));
                soInfo.put("rss", rss);
                soInfo.put("avg_vm", avgSize);
                soInfo.put("avg_rss", avgRss);
                soList.put(soInfo);
            }
        } catch (Throwable e) {
            // ignore
        }

        return soList;
    }

    @Override
    public final void addParams(Map<String, String> params, UploadCallback9 callback) {
        super.addParams(params, callback);
        params.put("has_dump", "true");
        params.put("is_root", RootChecker.isRooted() ? "true" : "false");
        // Calls isEmpty on callback.backtrace, so it must be non-null here; the flag is "true"
        // only for a non-empty backtrace.
        params.put("has_native_oom", callback.backtrace.isEmpty() ? "false" : "true");
        params.put("native_oom_app", ApplicationHolder.get().getPackageName());
        params.put("ht_allocator_type", NativeBridge.LJIL());
    }

    @Override
    public final boolean parseTombstone(File resultDir, UploadCallback9 callback) {
        LocalFile htSoListFile = new LocalFile(resultDir, "ht_so_list.txt");
        JSONArray soList = parseSmaps(htSoListFile);
        // The first parsed line is taken as the top library; its averages are divided by 1024
        // before formatKb, so an avg_vm of 2048 yields formatKb(2).
        if (soList.length() > 0) {
            try {
                callback.extra.put("leak_so_list", soList);
                JSONObject soInfo = JSONArrayProtectorUtils.getJSONObject(soList, 0);
                callback.params.put("top_so_avg_vm", formatKb(soInfo.optLong("avg_vm") / 1024));
                callback.params.put("top_so_avg_rss", formatKb(soInfo.optLong("avg_rss") / 1024));
            } catch (Throwable e) {
                // ignore
            }
        }

        // Runs whether or not the library list was found.
        addCommonInfo(resultDir, callback);
        File tombstoneFile = new LocalFile(resultDir, "tombstone.txt");
        JSONArray tombstoneArray;
        int start;
        String line;
        StringBuilder sb;
        try {
            tombstoneArray = FileUtils.readJsonArray(tombstoneFile.getAbsolutePath());
            if (tombstoneArray == null) {
                return false;
            }
            int pidLineIndex = indexOfLine(0, "pid:", tombstoneArray);
            // A negative index means the line wasn't found; every required line below aborts the
            // parse with false in that case.
            if (pidLineIndex < 0) {
                return false;
            }

            String pidInfo = tombstoneArray.optString(pidLineIndex, null);
            // The value after each "pid:", "tid:" and "name:" label has its last character
            // dropped, so "pid: 1234, tid: 1240," gives pid 1234 and tid 1240; Long.decode also
            // accepts 0x-prefixed hex.
            String[] fields = pidInfo.trim().split("\\s");

            for (int i = 0; i < fields.length; ++i) {
                String field = fields[i];
                if ("pid:".equals(field)) {
                    String value = fields[i + 1];
                    callback.pid = Long.decode(value.substring(0, value.length() - 1));
                } else if ("tid:".equals(field)) {
                    String value = fields[i + 1];
                    callback.tid = Long.decode(value.substring(0, value.length() - 1));
                } else if ("name:".equals(field)) {
                    String value = fields[i + 1];
                    callback.threadName = value.substring(0, value.length() - 1);
                }
            }

            // sb collects the signal line, the abort message and the backtrace frames in that
            // order, and becomes callback.backtrace.
            sb = new StringBuilder();
            start = indexOfLine(pidLineIndex + 1, "Signal ", tombstoneArray);
            if (start < 0) {
                return false;
            }
            line = tombstoneArray.optString(start, null);
            sb.append(line);
            sb.append('\n');
        } catch (Throwable th) {
            return false;
        }
        String sigCode = "";
        try {
            // Only SIGABRT lines yield a code: "Signal 6(SIGABRT), Code -6(SI_TKILL)" gives
            // SI_TKILL; otherwise sigCode stays "".
            if (line.startsWith("Signal 6(SIGABRT)")) {
                Matcher m = PatternProtector.compile("Code -\\d+\\(([^\\)]+)\\)").matcher(line);
                if (m.find()) {
                    sigCode = m.group(1);
                }
            }
        } catch (Throwable th2) {
            // ignore
        }
        int abortLineIndex;
        try {
            abortLineIndex = indexOfLine(start + 1, "Abort message:", tombstoneArray);
            if (abortLineIndex < 0) {
                return false;
            }
            // The label is lowercased so that the startsWith check and the pattern below match it.
            callback.abortMessage = tombstoneArray.optString(abortLineIndex, null).replace("Abort message:", "abort message:");
            sb.append(callback.abortMessage);
            sb.append('\n');
        } catch (Throwable th) {
            return false;
        }
        // Values are filled in order; parsing stops at the first failure and leaves the rest null.
        String oomLib = null, oomSize = null, oomMem = null, oomThread = null, oomThreadSize = null, oomThreadMem = null;
        try {
            if (callback.abortMessage.startsWith("abort message:")) {
                // For "abort message: libfoo.so:512MB(100MB 20MB), worker(123):64MB(10MB 5MB)"
                // this gives oomLib libfoo.so, oomSize formatBytes(512), oomMem formatBytes(120),
                // oomThread worker, oomThreadSize formatBytes(64) and oomThreadMem
                // formatBytes(15).
                Matcher m2 = PatternProtector.compile("abort message: (\\S+):(\\d+)MB\\((\\d+)MB (\\d+)MB\\), (\\S+)\\(\\d+\\):(\\d+)MB\\((\\d+)MB (\\d+)MB\\)").matcher(callback.abortMessage);
                if (m2.find()) {
                    oomLib = m2.group(1);
                    oomSize = formatBytes(Long.decode(m2.group(2)));
                    oomMem = formatBytes(Long.decode(m2.group(3)) + Long.decode(m2.group(4)));
                    oomThread = m2.group(5);
                    oomThreadSize = formatBytes(Long.decode(m2.group(6)));
                    oomThreadMem = formatBytes(Long.decode(m2.group(7)) + Long.decode(m2.group(8)));
                }
            }
        } catch (Throwable th3) {
            // ignore
        }
        int backtraceLineIndex;
        try {
            backtraceLineIndex = indexOfLine(abortLineIndex + 1, "backtrace:", tombstoneArray);
        } catch (Throwable th) {
            return false;
        }
        if (backtraceLineIndex < 0) {
            return false;
        }
        try {
            int i2 = backtraceLineIndex + 1;
            // Frames are the consecutive lines beginning with four spaces and '#'; the first other
            // line ends the backtrace, and i2 then marks where the build-id search starts.
            for (; i2 < tombstoneArray.length(); i2++) {
                String backtraceLine = tombstoneArray.optString(i2, null);
                if (!backtraceLine.startsWith("    #")) {
                    break;
                }
                sb.append(backtraceLine.trim());
                sb.append('\n');
            }
            callback.backtrace = sb.toString();
            int buildIdLineIndex = indexOfLine(i2, "build id:", tombstoneArray);
            // Scans every later line to the end of the array, not just a consecutive block, taking
            // the lines that begin with four spaces and '/'.
            if (buildIdLineIndex > 0) {
                for (int i3 = buildIdLineIndex + 1; i3 < tombstoneArray.length(); i3++) {
                    String line3 = tombstoneArray.optString(i3, null);
                    if (line3.startsWith("    /")) {
                        String[] buildInfo = line3.trim().split("\\s");
                        if (buildInfo.length >= 3) {
                            String libPath = buildInfo[0];
                            // 47 is '/', so "/system/lib64/libc.so (BuildId: abcd)" gives lib_name
                            // libc.so, and the last token minus its final character, abcd, goes to
                            // formatUuid.
                            String libName = libPath.substring(libPath.lastIndexOf(47) + 1);
                            callback.libraries.put(new JSONObject().put("lib_name", libName).put("lib_uuid", formatUuid(buildInfo[buildInfo.length - 1].substring(0, buildInfo[buildInfo.length - 1].length() - 1))));
                        }
                    }
                }
            }
            // The six OOM values are null when the abort message didn't match the pattern above.
            callback.params.put("native_oom_lib", oomLib);
            callback.params.put("native_oom_size", oomSize);
            callback.params.put("native_oom_mem", oomMem);
            callback.params.put("native_oom_thread", oomThread);
            callback.params.put("native_oom_thread_size", oomThreadSize);
            callback.params.put("native_oom_thread_mem", oomThreadMem);
            callback.params.put("native_oom_sigcode", sigCode);
            return true;
        } catch (Throwable th3) {
            return false;
        }
    }
}
