/*
 * State reducer that takes the current CommentBuilder and returns a copy whose first field is a
 * new OneShot wrapping the held Editable. It passes null for the other arguments and the fixed
 * trailing int unchanged.
 */
package app.ui;

import android.text.Editable;

import kotlin.jvm.functions.Function1;

public final class EditableStateUpdater extends LambdaBase implements Function1 {
    public final Editable editable;

    public EditableStateUpdater(Editable text) {
        this.editable = text;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return CommentBuilder.copy((CommentBuilder) value, new OneShot<>(this.editable), null, null, null, null, null, null, null, null, null, null, 8189);
    }
}
