/*
 * Contract for a request that takes a url and MeasurementKey params and hands a string-keyed map
 * to a callback.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AsyncRequester {
    void request(String url, MeasurementKey params, Function1<? super Map<String, Object>, Unit> callback);
}
