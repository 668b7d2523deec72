/*
 * Shared PcmFrameProcessor whose process ignores every argument, including a null buffer, and
 * always returns 0.
 */
package app.ui;

import androidx.annotation.Nullable;

public final class NoopFrameProcessor implements PcmFrameProcessor {
    public static final NoopFrameProcessor INSTANCE = new NoopFrameProcessor();

    @Override
    public final int process(@Nullable byte[] input, int inputSize, int offset, int pcmDataSize, float gainDb) {
        return 0;
    }
}
