package app.ui;

/**
 * Both aggregators count status 1 as success and anything else as failure.
 */
public interface FakeMsgResultCallback {
    /**
     * Called when message result is available.
     *
     * @param message The fake message parameters
     * @param status The result status (1 for success, -2 for error, etc.)
     * @param errorMsg The error message if status is not success, null otherwise
     */
    void onResult(FakeMsgParams message, int status, String errorMsg);
}
