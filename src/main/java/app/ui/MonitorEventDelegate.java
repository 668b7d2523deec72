/*
 * Native monitor callback that turns the dimension, metric and extra vectors into JSON objects and
 * reports them with the event name and a fixed 0. Any Throwable from the conversion or the report
 * is caught and wrapped, so it does not propagate to the caller.
 */
package app.ui;

import com.bytedance.ilasdk.jni.MonitorDelegate;
import com.bytedance.ilasdk.jni.ValudeWrapperVector;

import kotlin.Unit;

import org.json.JSONObject;

public final class MonitorEventDelegate extends MonitorDelegate {
    @Override
    public void Monitor(String event, ValudeWrapperVector dims, ValudeWrapperVector vals, ValudeWrapperVector extra) {
        Object result;
        try {
            JSONObject dimensions = ValueVectorConverter.toJsonObject(dims);
            JSONObject metrics = ValueVectorConverter.toJsonObject(vals);
            JSONObject extras = ValueVectorConverter.toJsonObject(extra);
            EventReporter36.report(event, 0, metrics, dimensions, extras);
            result = Unit.INSTANCE;
            Result2.wrap(result);
        } catch (Throwable error) {
            result = new ResultFailure(error);
            Result2.wrap(result);
        }
        Result2.exceptionOrNull(result);
    }
}
