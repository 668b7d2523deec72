/*
 * Error callback that logs a failure line built from the received Throwable's message, then prints
 * that Throwable's stack trace when it is non-null, all between begin and end trace marks; callers
 * share the INSTANCE singleton.
 */
package app.ui;

public final class ActivityDetectErrorConsumer<T> implements Consumer2 {
    public static final ActivityDetectErrorConsumer INSTANCE = new ActivityDetectErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        String message = null;
        TraceLogger.begin("BackendApiCallerOptService@5f63.checkAndSyncActivityDetect$2");
        Throwable error = (Throwable) obj;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("activityDetect: failed, err: ");
        if (error != null) {
            message = error.getMessage();
        }
        // A null error leaves message null, which StringBuilder appends as "null"; an error whose
        // message is "timeout" yields "activityDetect: failed, err: timeout.".
        StringBuilderUtils.log(newBuilder.append(message).append('.'));
        if (error != null) {
            error.printStackTrace();
        }
        TraceLogger.end("BackendApiCallerOptService@5f63.checkAndSyncActivityDetect$2");
    }
}
