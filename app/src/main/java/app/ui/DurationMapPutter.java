/*
 * One-argument function that writes the elapsed time, endMillis minus startMillis, into the given
 * map under the key duration as a decimal string.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DurationMapPutter extends Lambda implements Function1 {
    public final long endMillis;
    public final long startMillis;

    @Override
    public final Object invoke(Object object) {
        Map params = (Map) object;
        // For example, end 1500 and start 1000 store "500", and a start later than the end stores
        // a negative number.
        params.put("duration", String.valueOf(this.endMillis - this.startMillis));
        return Unit.INSTANCE;
    }

    public DurationMapPutter(long endMillis, long startMillis) {
        super(1);
        this.endMillis = endMillis;
        this.startMillis = startMillis;
    }
}
