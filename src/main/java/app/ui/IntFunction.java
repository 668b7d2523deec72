/*
 * Callable int conversion of the first argument: numbers are narrowed with intValue, strings are
 * parsed through CastIntegerProtector.parseInt, and anything else raises IllegalArgumentException
 * naming the value; the result is boxed through BoxingUtils.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.List;

public final class IntFunction extends FunctionReferenceImpl implements ThreeArgCallback, SuspendCallable {
    public IntFunction(StarshipFunctions starshipFunctions) {
        super(3, starshipFunctions, StarshipFunctions.class, "int", "int(Lcom/bytedance/android/starship/engine/quark/EvalContext;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override // X.ThreeArgCallback
    public final Object invoke(Object evalContext, Object args, Object continuation) {
        List list = (List) args;
        Object value = ListProtector.get(list, 0);
        int intValue;
        if (value instanceof Number) {
            // intValue truncates toward zero, so 3.9 becomes 3 and -3.9 becomes -3; a Long beyond
            // int range keeps only its low 32 bits.
            intValue = ((Number) value).intValue();
        } else {
            // A null argument also ends here, since instanceof is false for null, and the message
            // then reads int is not supported for null.
            if (!(value instanceof String)) {
                StringBuilder sb = StringBuilderPool.obtain();
                sb.append("int is not supported for ");
                sb.append(value);
                throw new IllegalArgumentException(StringBuilderPool.release(sb));
            }
            intValue = CastIntegerProtector.parseInt((String) value);
        }
        return BoxingUtils.boxInt(intValue);
    }
}
