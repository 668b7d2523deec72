/*
 * Mapping function for mapNotNull that keeps a view only when it is a DraggableFrameLayout and
 * returns null otherwise.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class BoardItemViewFilter extends LambdaBase implements Function1 {
    public BoardItemViewFilter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        return !(view instanceof DraggableFrameLayout) ? null : view;
    }
}
