/*
 * Logs the message at level 3 under the imageEdit tag, prefixed with the compile-resolution stage
 * and the current thread's name.
 */
package app.ui;

public final class ImageEditCompileLog {
    public static final void logCompileStage(String message) {
        ErrorReporter.log(3, "imageEdit", StringBuilderUtils.build(StringBuilderUtils.obtain().append("[stage-CompileResolution][thread-").append(ViewUtils.currentThread().getName()).append("] ").append(message)));
    }
}
