package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEListenerCompileTargetFileInfoPredictWrapper;

/**
 * Adapts a {@link CompileInfoListener} into the SDK's
 * {@link NLEListenerCompileTargetFileInfoPredictWrapper}.
 */
public final class CompileTargetPredictAdapter extends NLEListenerCompileTargetFileInfoPredictWrapper {

    public final CompileInfoListener delegate;

    /**
     * No null check is made on the delegate, so a null delegate throws on the first predict
     * callback.
     */
    public CompileTargetPredictAdapter(CompileInfoListener delegate) {
        this.delegate = delegate;
    }

    /** Maps the SDK's predict callback onto {@link CompileInfoListener#onPredict}. */
    @Override
    public final void onCompileTargetFileInfoPredict(long timePredict, long sizePredict, boolean canTargetCompile, boolean canFastMode) {
        // The four values are forwarded in the same order the SDK supplied them.
        delegate.onPredict(timePredict, sizePredict, canTargetCompile, canFastMode);
    }
}
