/*
 * Fixed ViewValueTransition that animates a view Matrix with a matrix provider, MatrixEvaluator2
 * and a matrix updater.
 */
package app.ui;

import android.graphics.Matrix;
import android.view.View;

public final class MatrixViewTransition extends ViewValueTransition<View, Matrix> {
    public MatrixViewTransition() {
        super(new ViewToViewMatrixProvider(), new MatrixEvaluator2(), new ViewMatrixUpdater(), null);
    }
}
