/*
 * Kotlin one-argument function object that writes a status flag and a duration into the string map
 * it is given, then returns Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StatusMapFiller extends Lambda implements Function1 {
    public final boolean success;
    public final long duration;

    public StatusMapFiller(boolean success, long duration) {
        // Declares arity 1 to the Kotlin Lambda base class.
        super(1);
        this.success = success;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Map throws ClassCastException.
        Map<String, String> receiver = (Map) obj;
        // Overwrites any existing keys. true is written as "1" and false as "0", and a duration of
        // 250 is written as "250".
        receiver.put("status", success ? "1" : "0");
        receiver.put("duration", String.valueOf(duration));
        return Unit.INSTANCE;
    }
}
