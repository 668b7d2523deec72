/*
 * Compile listener that retries a failed compile through the v1 image path instead of reporting
 * the error. The retry reuses the same editor, output path, encode settings and downstream
 * callback.
 */
package app.ui;

import com.ss.android.vesdk.VEVideoEncodeSettings;

public final class FallbackToV1Listener implements CompileListener3 {
    public final NleCompileCallback compileCallback;
    public final NleEditor editor;
    public final String outputPath;
    public final VEVideoEncodeSettings encodeSettings;

    public FallbackToV1Listener(NleCompileCallback compileCallback, NleEditor NLEEditorSession, String str, VEVideoEncodeSettings vEVideoEncodeSettings) {
        this.compileCallback = compileCallback;
        this.editor = NLEEditorSession;
        this.outputPath = str;
        this.encodeSettings = vEVideoEncodeSettings;
    }

    @Override
    public final void onCompileDone() {
        this.compileCallback.onCompileDone();
    }

    @Override
    public final void onCompileError(int i, int i2, float f, String str) {
        // The original error codes are only logged. The final outcome comes from the retry through
        // the same callback, so a second failure surfaces there.
        DebugLogger.log(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("fallback to v1 by ").append(i).append(", ").append(i2)));
        ImageNleCompileUtils.compileWithV1(this.editor, this.outputPath, this.encodeSettings, this.compileCallback);
    }

    @Override
    public final void onCompileProgress(float f) {
        // Progress is not forwarded. getClass throws if the callback is null.
        this.compileCallback.getClass();
    }
}
