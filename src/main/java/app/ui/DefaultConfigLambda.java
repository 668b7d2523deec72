/*
 * Kotlin one-argument function that takes a PhotoState and returns PhotoState.copy of it, with a
 * new OneShot wrapping Unit in the tenth argument and fixed values elsewhere.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DefaultConfigLambda extends LambdaBase implements Function1 {
    public DefaultConfigLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        PhotoState state = (PhotoState) p1;
        return PhotoState.copy(state, 0, 0, false, false, false, false, null, false, null, new OneShot<>(Unit.INSTANCE),
                null, false, 0, null, null, null, false, false, false, false, 4193791);
    }
}
