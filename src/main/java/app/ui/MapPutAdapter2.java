/*
 * Binds a map to a Function2 whose invocation stores the key and value with HashMap.put.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapPutAdapter2 extends FunctionReferenceAdapter implements Function2 {
    public MapPutAdapter2(Object map) {
        super(2, map, HashMap.class, "put", "put(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 8);
    }

    @Override
    public final Object invoke(Object key, Object value) {
        ((HashMap) this.receiver).put(key, value);

        // A repeated key overwrites the earlier value, as with HashMap.put itself.
        return Unit.INSTANCE;
    }
}
