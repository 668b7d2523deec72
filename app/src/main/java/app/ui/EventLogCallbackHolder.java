/*
 * Holds one mutable static callback that takes a string and a string-to-string map.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventLogCallbackHolder {
    public static Function2<? super String, ? super Map<String, String>, Unit> callback;
}
