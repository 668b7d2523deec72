/*
 * Runs on the service's callback handler and hands the latest prediction result to every
 * registered listener. The constructor fixes success to true and the error code to 0, so this task
 * only reports successful updates. It does nothing when no listener is registered, logs the sensor
 * summary when logging is on, and walks the listener list while holding its lock.
 */
package app.ui;

import java.util.Arrays;

/**
 * 在回调线程中通知预测结果监听器
 */
public final class ResultNotifyTask implements Runnable {

    public final HARService service;

    public final boolean success;

    public final int errCode;

    public final float[] sensorMeanValue;

    public ResultNotifyTask(HARService service, float[] sensorMeanValue) {
        this.service = service;
        this.success = true;
        this.errCode = 0;
        this.sensorMeanValue = sensorMeanValue;
    }

    @Override
    public final void run() {
        boolean success = this.success;
        int errCode = this.errCode;
        float[] sensorValues = this.sensorMeanValue;
        HARService self = this.service;
        TraceSection.begin("HARService@6c94.notifyResultChanged$1L");
        // Checked again at run time, because the list can change after the task is posted.
        if (self.predictListeners.isEmpty()) {
            TraceSection.end("HARService@6c94.notifyResultChanged$1L");
            return;
        }
        if (HARConfig.enabled) {
            {
                StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                        .append("HARService.onPredictResultChanged real in success:")
                        .append(success).append(" errCode:").append(errCode)
                        .append(" lastResult:").append(self.lastResult()));
            }
            if (sensorValues != null) {
                StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                        .append("HARService.onPredictResultChanged sensorMeanValue:")
                        .append(Arrays.toString(sensorValues)));
            }
        }
        // 调用注册的预测结果监听器
        synchronized (self.predictListeners) {
            // Index loop under the list's monitor: null entries are skipped, and lastResult() is
            // read again for each listener.
            for (int i = 0; i < self.predictListeners.size(); i++) {
                // 业务监听器
                HARListener listener = self.predictListeners.get(i);
                if (listener != null) {
                    listener.onResult(errCode, success, self.lastResult());
                }
            }
        }
        TraceSection.end("HARService@6c94.notifyResultChanged$1L");
    }
}
