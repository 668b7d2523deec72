/*
 * Wraps one EventMapBuilder's appendParam as a two-argument function, so key/value string pairs
 * reach that builder through a Function2 callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventParamFunction1 extends FunctionReferenceAdapter implements Function2 {
    public EventParamFunction1(EventMapBuilder builder) {
        super(2, builder, EventMapBuilder.class, "appendParam",
                "appendParam(Ljava/lang/String;Ljava/lang/String;)Lcom/ss/android/ugc/tools/mob/EventMapBuilder;", 8);
    }

    @Override
    public final Object invoke(Object key, Object value) {
        ((EventMapBuilder) this.receiver).appendParam((String) key, (String) value);

        // The builder that appendParam returns is discarded; callers only get Unit.
        return Unit.INSTANCE;
    }
}
