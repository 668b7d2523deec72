/*
 * Receives the outcome of a metrics-report request through subscribe, success and error callbacks.
 * None of them returns a value or writes to any field.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.metrics.MinisMetricsNetworkResponse;

import X._03s5;

public final class MetricsReportObserver implements ResultObserver3 {
    @Override
    public final void onSubscribe(_03s5 disposable) {
        int level = LogSettings.logLevel;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast expects a MinisMetricsNetworkResponse and throws ClassCastException for any
        // other type.
        MinisMetricsNetworkResponse response = (MinisMetricsNetworkResponse) obj;
        int level = LogSettings.logLevel;
        Integer ret = response.errorCode;
        // errorCode is a boxed Integer that may be null, so it is unboxed only after this check.
        if (ret != null) {
            ret.intValue();
        }
    }

    @Override
    public final void onError(Throwable t) {
        int level = LogSettings.logLevel;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("reportServerMetrics, onError:").append(t));
        new MinisMetricsNetworkResponse(null, -1);
    }
}
