/*
 * Reports the result of an audio-only compile to a thread blocked on a CountDownLatch.
 * onCompileDone and onCompileError both log, write true or false into the shared BooleanHolder,
 * then count the latch down; progress updates are ignored.
 */
package app.ui;

import java.util.concurrent.CountDownLatch;

public final class AudioExtractCompileListener implements CompileListener3 {
    public final BooleanHolder $result;
    public final CountDownLatch $latch;

    public AudioExtractCompileListener(BooleanHolder result, CountDownLatch latch) {
        this.$result = result;
        this.$latch = latch;
    }

    @Override
    public final void onCompileProgress(float f) {
    }

    @Override
    public final void onCompileDone() {
        ToolsLog.info("NLEAudioExtractor compile only audio success");
        // The result is written before countDown, so a thread returning from await on the latch
        // sees the value just set.
        this.$result.element = true;
        this.$latch.countDown();
    }

    @Override
    public final void onCompileError(int error, int ext, float f, String message) {
        StringBuilder baseBuilder = StringBuilderUtils.newBuilder();
        baseBuilder.append("NLEAudioExtractor compile only audio error: ");
        baseBuilder.append(error);
        baseBuilder.append(" ext: ");
        baseBuilder.append(ext);
        baseBuilder.append(" f: ");
        baseBuilder.append(f);
        baseBuilder.append(" msg: ");
        baseBuilder.append(message);
        ToolsLog.error(StringBuilderUtils.toText(baseBuilder));
        this.$result.element = false;
        this.$latch.countDown();
    }
}
