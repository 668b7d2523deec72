/*
 * Receives log lines as an OnIToolsLogOutputListener. While active, it passes those whose tag
 * matches an entry in TAGS to a shared executor as WriteLogTask jobs.
 */
package app.ui;

import java.io.BufferedWriter;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import kotlin.text.a0;

/**
 * Log-to-file appender for AutoPick debugging.
 */
public final class AutoPickLogFileWriter implements OnIToolsLogOutputListener {

    public static final AutoPickLogFileWriter INSTANCE = new AutoPickLogFileWriter();
    public static final List<String> TAGS = ListUtils16.listOf("AutoPick", "EditorAgent");
    public static final ExecutorService executor = ViewUtils5.createExecutor();
    public static BufferedWriter writer;
    public static LocalFile logFile;
    public static final SimpleDateFormat timeFormat;
    /**
     * Volatile, so a change made on another thread is seen by later onLog calls.
     */
    public static volatile boolean isActive = false;

    static {
        new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
    }

    @Override
    public final void onLog(int level, String tag, String s) {
        if (!isActive) return;
        boolean matched = false;
        for (String t : TAGS) {
            // Each tag is compared through a0.LJJIIJZLJL with true as the third argument, and the
            // first match ends the search.
            if (a0.LJJIIJZLJL(tag, t, true)) {
                matched = true;
                break;
            }
        }
        if (!matched) return;
        // The write runs on the executor rather than on the thread that logged.
        executor.execute(new WriteLogTask(level, tag, s));
    }
}
