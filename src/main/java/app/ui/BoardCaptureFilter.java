/*
 * Mapping function for SequenceUtils.mapNotNull that returns the view itself when it is a
 * CapturableBoardView and null otherwise, so only those views are kept.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class BoardCaptureFilter extends LambdaBase implements Function1 {
    public BoardCaptureFilter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        return !(view instanceof CapturableBoardView) ? null : view;
    }
}
