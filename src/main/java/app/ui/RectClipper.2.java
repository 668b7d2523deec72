/*
 * Moves one edge of a rectangle so that, once mapped through matrix, the edge stays inside limits.
 * Edge points are mapped out into limits space and compared with the bounds. Any crossing point is
 * mapped back through inverseMatrix to give the new edge coordinate. Callers set matrix,
 * inverseMatrix and limits beforehand, and inverseMatrix must be kept the inverse of matrix. The
 * rectangle passed in is edited in place and returned.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public final class RectClipper {
    /**
     * Maps rectangle coordinates into the space of limits. It starts as the identity.
     */
    public final Matrix matrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public Rect clipRect = new Rect();
    public final RectF clipRectF = new RectF();
    public RectF limits = new RectF();

    /**
     * Only the edge named by direction changes. The four getClipRectF reads happen before any
     * edit, so each case compares the rectangle as passed in. A null direction makes the switch
     * throw NullPointerException.
     */
    public final Rect clipToLimits(Rect rect, Direction direction) {
        clipRect = rect;
        switch (direction) {
            case LEFT:
                float[] fArr = {getClipRectF().left, getClipRectF().top, getClipRectF().left, getClipRectF().bottom};
                matrix.mapPoints(fArr);
                // Example with identity matrices and limits 0,0,100,100: left -10 with top 20 maps
                // to (-10,20), so (0,20) is mapped back and left becomes 0.
                if (fArr[0] < limits.left) {
                    float[] fArr2 = {limits.left, fArr[1]};
                    inverseMatrix.mapPoints(fArr2);
                    clipRect.left = (int) fArr2[0];
                }
                // Later checks take the maximum, so once set, the left edge only moves further
                // right.
                if (fArr[2] < limits.left) {
                    float[] fArr3 = {limits.left, fArr[3]};
                    inverseMatrix.mapPoints(fArr3);
                    this.clipRect.left = Math.max(this.clipRect.left, (int) fArr3[0]);
                }
                if (fArr[1] < limits.top) {
                    // The top-left corner is above limits. It slides along a 45-degree line, with
                    // x growing by the vertical overshoot, until it meets limits.top. Example: a
                    // corner at (30,-8) with top 0 gives (38,0), which is then mapped back.
                    float[] fArr4 = {fArr[0] + (limits.top - fArr[1]), limits.top};
                    inverseMatrix.mapPoints(fArr4);
                    this.clipRect.left = Math.max(this.clipRect.left, (int) fArr4[0]);
                }
                // The bottom-left corner gets the same slide past limits.bottom, with x shifted
                // right by the overshoot.
                if (fArr[3] > limits.bottom) {
                    float[] fArr5 = {fArr[2] + (fArr[3] - limits.bottom), limits.bottom};
                    inverseMatrix.mapPoints(fArr5);
                    this.clipRect.left = Math.max(this.clipRect.left, (int) fArr5[0]);
                }
                return clipRect;
            // Mirror of LEFT on the top edge: a horizontal overshoot past left or right increases
            // y by that excess, and max keeps the larger top.
            case TOP:
                float[] fArr6 = {getClipRectF().left, getClipRectF().top, getClipRectF().right, getClipRectF().top};
                matrix.mapPoints(fArr6);
                if (fArr6[1] < limits.top) {
                    float[] fArr7 = {fArr6[0], limits.top};
                    inverseMatrix.mapPoints(fArr7);
                    clipRect.top = (int) fArr7[1];
                }
                if (fArr6[3] < limits.top) {
                    float[] fArr8 = {fArr6[2], limits.top};
                    inverseMatrix.mapPoints(fArr8);
                    this.clipRect.top = Math.max(this.clipRect.top, (int) fArr8[1]);
                }
                if (fArr6[0] < limits.left) {
                    float[] fArr9 = {limits.left, fArr6[1] + (limits.left - fArr6[0])};
                    inverseMatrix.mapPoints(fArr9);
                    this.clipRect.top = Math.max(this.clipRect.top, (int) fArr9[1]);
                }
                if (fArr6[2] > limits.right) {
                    float[] fArr10 = {limits.right, fArr6[3] + (fArr6[2] - limits.right)};
                    inverseMatrix.mapPoints(fArr10);
                    this.clipRect.top = Math.max(this.clipRect.top, (int) fArr10[1]);
                }
                return clipRect;
            // Mirror of LEFT on the right edge: x moves left, and min keeps the edge from growing
            // back outward.
            case RIGHT:
                float[] fArr11 = {getClipRectF().right, getClipRectF().top, getClipRectF().right, getClipRectF().bottom};
                matrix.mapPoints(fArr11);
                if (fArr11[0] > limits.right) {
                    float[] fArr12 = {limits.right, fArr11[1]};
                    inverseMatrix.mapPoints(fArr12);
                    clipRect.right = (int) fArr12[0];
                }
                if (fArr11[2] > limits.right) {
                    float[] fArr13 = {limits.right, fArr11[3]};
                    inverseMatrix.mapPoints(fArr13);
                    this.clipRect.right = Math.min(this.clipRect.right, (int) fArr13[0]);
                }
                if (fArr11[1] < limits.top) {
                    float[] fArr14 = {fArr11[0] - (limits.top - fArr11[1]), limits.top};
                    inverseMatrix.mapPoints(fArr14);
                    this.clipRect.right = Math.min(this.clipRect.right, (int) fArr14[0]);
                }
                if (fArr11[3] > limits.bottom) {
                    float[] fArr15 = {fArr11[2] - (fArr11[3] - limits.bottom), limits.bottom};
                    inverseMatrix.mapPoints(fArr15);
                    this.clipRect.right = Math.min(this.clipRect.right, (int) fArr15[0]);
                }
                return clipRect;
            // Bottom edge: y decreases by the horizontal overshoot, and min keeps the smaller
            // bottom.
            case BOTTOM:
                float[] fArr16 = {getClipRectF().left, getClipRectF().bottom, getClipRectF().right, getClipRectF().bottom};
                matrix.mapPoints(fArr16);
                if (fArr16[1] > limits.bottom) {
                    float[] fArr17 = {fArr16[0], limits.bottom};
                    inverseMatrix.mapPoints(fArr17);
                    clipRect.bottom = (int) fArr17[1];
                }
                if (fArr16[3] > limits.bottom) {
                    float[] fArr18 = {fArr16[2], limits.bottom};
                    inverseMatrix.mapPoints(fArr18);
                    this.clipRect.bottom = Math.min(this.clipRect.bottom, (int) fArr18[1]);
                }
                if (fArr16[0] < limits.left) {
                    float[] fArr19 = {limits.left, fArr16[1] - (limits.left - fArr16[0])};
                    inverseMatrix.mapPoints(fArr19);
                    this.clipRect.bottom = Math.min(this.clipRect.bottom, (int) fArr19[1]);
                }
                if (fArr16[2] > limits.right) {
                    float[] fArr20 = {limits.right, fArr16[3] - (fArr16[2] - limits.right)};
                    inverseMatrix.mapPoints(fArr20);
                    this.clipRect.bottom = Math.min(this.clipRect.bottom, (int) fArr20[1]);
                }
                return clipRect;
            default:
                // Reached for any Direction value other than these four.
                throw new NoWhenBranchException();
        }
    }

    /**
     * Copies the current integer clipRect into the reused clipRectF on each call. The returned
     * object is therefore shared and overwritten by the next call.
     */
    public final RectF getClipRectF() {
        clipRectF.set(clipRect);
        return clipRectF;
    }
}
