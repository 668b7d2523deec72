/*
 * Formats log lines as "[tag]#[thread-id:ID NAME]: message" from the current thread and passes
 * them to ToolsLog under FrameworkModule.TAG. Each method takes a builder from StringBuilderUtils
 * and converts it with toStringAndRelease as its last step, so the builder is never touched after
 * that call.
 */
package app.ui;

public final class EffectLogger5 implements FrameworkLogger {
    public static final EffectLogger5 INSTANCE = new EffectLogger5();

    /**
     * Debug level with a fixed tag; on thread 2 named main, "hi" becomes "[ALS
     * Framework]#[thread-id:2 main]: hi".
     */
    @Override
    public final void d(String str) {
        Thread thread = ViewUtils5.currentThread();
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append('[');
        sb.append("ALS Framework");
        sb.append("]#[thread-id:");
        sb.append(thread.getId());
        sb.append(' ');
        sb.append(thread.getName());
        sb.append("]: ");
        sb.append(str);
        ToolsLog.debug(FrameworkModule.TAG, StringBuilderUtils.toStringAndRelease(sb));
    }

    /**
     * Error level; the first argument fills the bracketed tag and the second is the message.
     */
    @Override
    public final void e(String str, String str2) {
        Thread thread = ViewUtils5.currentThread();
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append('[');
        sb.append(str);
        sb.append("]#[thread-id:");
        sb.append(thread.getId());
        sb.append(' ');
        sb.append(thread.getName());
        sb.append("]: ");
        sb.append(str2);
        ToolsLog.error(FrameworkModule.TAG, StringBuilderUtils.toStringAndRelease(sb));
    }

    /**
     * Static info-level variant whose bracketed tag is always EffectCoreLine.
     */
    public static void logInfo(String msg) {
        Thread currentThread = ViewUtils5.currentThread();

        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append('[');
        sb.append("EffectCoreLine");
        sb.append("]#[thread-id:");
        sb.append(currentThread.getId());
        sb.append(' ');
        sb.append(currentThread.getName());
        sb.append("]: ");
        sb.append(msg);

        ToolsLog.info(FrameworkModule.TAG, StringBuilderUtils.toStringAndRelease(sb));
    }
}
