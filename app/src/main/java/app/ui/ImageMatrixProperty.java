/*
 * Wraps an ImageView's image matrix as a Property that an animator can read and write.
 */
package app.ui;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public final Object get(Object object) {
        // Copies into the one shared matrix, so each get overwrites the value the previous get
        // returned.
        this.matrix.set(((ImageView) object).getImageMatrix());
        return this.matrix;
    }

    @Override
    public final void set(Object object, Object object2) {
        ((ImageView) object).setImageMatrix((Matrix) object2);
    }
}
