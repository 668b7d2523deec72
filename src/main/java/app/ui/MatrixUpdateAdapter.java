/*
 * Adapts an eight-argument function to AbstractScaleType's updateMatrix, boxing the primitive
 * arguments; ImageMatrixUpdater is a function of that shape.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

import kotlin.Unit;

public final class MatrixUpdateAdapter extends AbstractScaleType {
    public final Function8<Matrix, Rect, Integer, Integer, Float, Float, Float, Float, Unit> updateFunction;

    public MatrixUpdateAdapter(Function8<? super Matrix, ? super Rect, ? super Integer, ? super Integer, ? super Float, ? super Float, ? super Float, ? super Float, Unit> function) {
        // Unchecked cast drops the wildcards so invoke can take the exact boxed types; nothing is
        // checked at runtime.
        this.updateFunction = (Function8<Matrix, Rect, Integer, Integer, Float, Float, Float, Float, Unit>)function;
    }

    @Override
    public final void updateMatrix(Matrix matrix, Rect parentRect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        Function8<Matrix, Rect, Integer, Integer, Float, Float, Float, Float, Unit> function = this.updateFunction;
        // With no function, updateMatrix does nothing and the matrix keeps its previous contents.
        if(function != null) {
            function.invoke(matrix, parentRect, childWidth, childHeight, focusX, focusY, scaleX, scaleY);
        }
    }
}
