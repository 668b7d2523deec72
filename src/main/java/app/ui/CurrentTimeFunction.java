/*
 * Function reference named "currentTimeMillis" on StarshipFunctions. Invoking it ignores all three
 * arguments and returns the wall-clock time in milliseconds, boxed as a long.
 */
package app.ui;

public final class CurrentTimeFunction extends FunctionReferenceBase implements ThreeArgCallback, FunctionMarker {
    public CurrentTimeFunction(StarshipFunctions functions) {
        super(3, functions, StarshipFunctions.class, "currentTimeMillis", "currentTimeMillis(Lcom/bytedance/android/starship/engine/quark/EvalContext;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        try {
            return ValueBoxing.boxLong(System.currentTimeMillis());
        } catch (Exception e) {
            // Any exception is rethrown as IllegalStateException with the original exception kept
            // as the cause.
            throw new IllegalStateException("currentTimeMillis>>> error", e);
        }
    }
}
