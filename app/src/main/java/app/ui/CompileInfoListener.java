package app.ui;

/**
 * Receives the predicted compile target file info: two values and two flags.
 */
public interface CompileInfoListener {
    /**
     * CompileTargetPredictAdapter passes the SDK's four predict values in this same order.
     */
    void onPredict(long timePredict, long sizePredict, boolean canTargetCompile, boolean canFastMode);
}
