/*
 * State reducer that takes the current SpaceStateBuilder and returns a copy whose first field is a
 * new OneShot wrapping the held Editable. It passes null for the other arguments and the fixed
 * trailing int unchanged.
 */
package app.ui;

import android.text.Editable;

import kotlin.jvm.functions.Function1;

public final class PgcEditableStateUpdater extends LambdaBase implements Function1 {
    public final Editable editable;

    public PgcEditableStateUpdater(Editable text) {
        this.editable = text;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return SpaceStateBuilder.copy((SpaceStateBuilder) value, new OneShot<>(this.editable), null, null, null, null, null, null, null, null, null, 4093);
    }
}
