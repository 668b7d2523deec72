/*
 * Static slot for a logger function that takes an event name and a JSON payload.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class EventLogger3 {
    public static Function2<? super String, ? super JSONObject, Unit> logger;
}
