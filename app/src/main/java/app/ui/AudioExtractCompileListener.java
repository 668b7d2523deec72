package app.ui;

import java.util.concurrent.CountDownLatch;

/**
 * Each outcome writes the result before counting down, so a thread released by the latch sees the
 * final value. Progress reports are ignored.
 */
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
        this.$result.element = true;
        this.$latch.countDown();
    }

    @Override
    public final void onCompileError(int i, int i2, float f, String str) {
        StringBuilder baseBuilder = StringBuilderUtils.newBuilder();
        baseBuilder.append("NLEAudioExtractor compile only audio error: ");
        baseBuilder.append(i);
        baseBuilder.append(" ext: ");
        baseBuilder.append(i2);
        baseBuilder.append(" f: ");
        baseBuilder.append(f);
        baseBuilder.append(" msg: ");
        baseBuilder.append(str);
        ToolsLog.error(StringBuilderUtils.toText(baseBuilder));
        this.$result.element = false;
        this.$latch.countDown();
    }
}
