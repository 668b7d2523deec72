/*
 * Three-argument function that puts the second argument as key and the third as value into the map
 * given first, storing an empty string when the value is null.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class MapPutAction extends Lambda implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Map) obj).put(obj2, obj3 != null ? obj3 : "");
        return Unit.INSTANCE;
    }

    public MapPutAction() {
        // Arity 3 matches the Function3 invoke signature.
        super(3);
    }
}
