/*
 * Logs each task result's success flag, code and data at info level under the tag
 * LiveFeatureCollectService, and does nothing else.
 */
package app.ui;

public final class GiftGuideTaskLogger implements TaskResultListener {
    @Override
    public final void onTaskResult(TaskResult taskResult) {
        LiveLogger.info("LiveFeatureCollectService", "task output data [isSuccess == " + ((Object) Boolean.valueOf(taskResult.isSuccess())) + ", code == " + taskResult.code + ", data == " + taskResult.data + ']');
    }
}
