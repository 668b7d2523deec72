/*
 * Strategy3 subtype adding a caller-supplied Long-returning Function0, kept beside the id and
 * trace id.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public class ElapsedTimeSource extends Strategy3 {
    public final Function0<Long> elapsedMillis;

    public ElapsedTimeSource(String id, String traceId, Function0<Long> elapsedMillis) {
        super(id, traceId);
        this.elapsedMillis = elapsedMillis;
    }
}
