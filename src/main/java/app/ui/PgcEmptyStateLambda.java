/*
 * State reducer that copies the SpaceStateBuilder with its first field set to a new OneShot
 * holding null instead of an Editable.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PgcEmptyStateLambda extends LambdaBase implements Function1 {
    public PgcEmptyStateLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return SpaceStateBuilder.copy((SpaceStateBuilder) value, new OneShot<>(null), null, null, null, null, null, null, null, null, null, 4093);
    }
}
