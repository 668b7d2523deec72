/*
 * Implements AsyncRequester with an empty request body, so the callback is never invoked and
 * nothing is returned.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpAsyncRequester implements AsyncRequester {
    @Override
    public final void request(String key, MeasurementKey type, Function1<? super Map<String, Object>, Unit> callback) {
    }
}
