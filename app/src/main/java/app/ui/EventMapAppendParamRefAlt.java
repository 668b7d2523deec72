/*
 * Two-argument Kotlin function reference named appendParam and bound to an EventParams7 instance.
 * On invoke, the first argument becomes the key and the second the value, both cast to String.
 * They are written to the receiver through putString, and the call returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EventMapAppendParamRefAlt extends FunctionReferenceImpl implements Function2 {
    public EventMapAppendParamRefAlt(EventParams7 eventParams7) {
        super(2, eventParams7, EventParams7.class, "appendParam", "appendParam(Ljava/lang/String;Ljava/lang/String;)Lcom/ss/android/ugc/tools/mob/EventMapBuilder;", 8);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String key = (String) obj;
        String value = (String) obj2;
        ((EventParams7) this.receiver).putString(key, value);
        return Unit.INSTANCE;
    }
}
