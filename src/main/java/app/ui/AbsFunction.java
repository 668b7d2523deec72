/*
 * Three-argument function reference registered on StarshipFunctions under the name "abs". Invoking
 * it returns the absolute value of the first list element, boxed as a double.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class AbsFunction extends FunctionReferenceBase implements ThreeArgCallback, FunctionMarker {
    public AbsFunction(StarshipFunctions functions) {
        super(3, functions, StarshipFunctions.class, "abs", "abs(Lcom/bytedance/android/starship/engine/quark/EvalContext;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        List list = (List) p2;
        // Only element 0 of the second argument is read, and it must be a Number; e.g. -2.5 gives
        // 2.5, and Integer -3 gives 3.0.
        return ValueBoxing.boxDouble(Math.abs(((Number) ListProtector.get(list, 0)).doubleValue()));
    }
}
