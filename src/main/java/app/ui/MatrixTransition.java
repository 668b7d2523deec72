/*
 * Animates a target view's whole transform matrix between a start and an end view that may have
 * different parents. prepare snapshots the transform properties and expresses both matrices in one
 * coordinate space. It then clears the target's own translation, scale and rotation and applies
 * the start matrix. createStep animates from the start matrix to the end matrix, and reset removes
 * the matrix and restores the snapshot. prepare must run first, since the matrices and snapshot
 * are null until then.
 */
package app.ui;

import android.graphics.Matrix;
import android.view.View;

public final class MatrixTransition extends AnimationTargetBase {
    public Matrix endMatrix;
    public Matrix startMatrix;
    public ViewSnapshot2 snapshot;

    @Override
    public final void prepare(View view, View view2, View view3) {
        super.prepare(view, view2, view3);
        this.snapshot = new ViewSnapshot2(view3);
        view.getTranslationX();
        view2.getTranslationX();
        view.getTranslationY();
        view2.getTranslationY();
        view.getTranslationZ();
        view2.getTranslationZ();
        view.getAlpha();
        view2.getAlpha();
        // When the start view is the animated one, it keeps its own matrix; otherwise the start
        // view's matrix is the one converted.
        if (view == view3) {
            // The end matrix is mapped into the start view's parent coordinates.
            View view4 = (View) this.fromView.getParent();
            View view5 = (View) this.toView.getParent();
            Matrix matrix2 = new Matrix();
            MatrixUtils3.computeMatrixToRoot(view4, matrix2);
            Matrix matrix3 = new Matrix();
            MatrixUtils3.computeMatrixToRoot(view5, matrix3);
            Matrix matrix4 = new Matrix(this.fromView.getMatrix());
            Matrix matrix5 = new Matrix(this.toView.getMatrix());
            Matrix matrix6 = new Matrix();
            // If the parent matrix cannot be inverted, invert returns false and matrix6 stays the
            // identity.
            matrix2.invert(matrix6);
            // Take translation-only parent matrices, with the end view at left 100, its parent at
            // root x 0, the start parent at root x 50 and the start view at left 10. The end
            // matrix offset is then 100 + 0 - 50 - 10 = 40.
            matrix5.postTranslate((float) view2.getLeft(), (float) view2.getTop());
            matrix5.postConcat(matrix3);
            matrix5.postConcat(matrix6);
            matrix5.postTranslate((float) (-view.getLeft()), (float) (-view.getTop()));
            this.startMatrix = matrix4;
            this.endMatrix = matrix5;
            // Clearing these leaves the matrix set at the end of prepare as the target's only
            // transform; reset restores them from the snapshot.
            ViewTransforms.setTranslationX(this.targetView, 0.0f);
            ViewTransforms.setTranslationY(this.targetView, 0.0f);
            WindowInsetsHelper3.setTranslationZ(this.targetView, 0.0f);
            ViewTransforms.setScaleX(this.targetView, 1.0f);
            ViewTransforms.setScaleY(this.targetView, 1.0f);
            ViewTransforms.setRotationX(this.targetView, 0.0f);
            ViewTransforms.setRotationY(this.targetView, 0.0f);
            ViewTransforms.setRotation(this.targetView, 0.0f);
        } else {
            // The start matrix is mapped into the end view's parent coordinates.
            View view6 = (View) this.fromView.getParent();
            View view7 = (View) this.toView.getParent();
            Matrix matrix7 = new Matrix();
            MatrixUtils3.computeMatrixToRoot(view6, matrix7);
            Matrix matrix8 = new Matrix();
            MatrixUtils3.computeMatrixToRoot(view7, matrix8);
            Matrix matrix = new Matrix(this.fromView.getMatrix());
            Matrix matrix9 = new Matrix(this.toView.getMatrix());
            Matrix matrix10 = new Matrix();
            // As in the other branch, a non-invertible end parent leaves matrix10 as the identity.
            matrix8.invert(matrix10);
            matrix.postTranslate((float) view.getLeft(), (float) view.getTop());
            matrix.postConcat(matrix7);
            matrix.postConcat(matrix10);
            matrix.postTranslate((float) (-view2.getLeft()), (float) (-view2.getTop()));
            this.startMatrix = matrix;
            this.endMatrix = matrix9;
            ViewTransforms.setTranslationX(this.targetView, 0.0f);
            ViewTransforms.setTranslationY(this.targetView, 0.0f);
            WindowInsetsHelper3.setTranslationZ(this.targetView, 0.0f);
            ViewTransforms.setScaleX(this.targetView, 1.0f);
            ViewTransforms.setScaleY(this.targetView, 1.0f);
            ViewTransforms.setRotationX(this.targetView, 0.0f);
            ViewTransforms.setRotationY(this.targetView, 0.0f);
            ViewTransforms.setRotation(this.targetView, 0.0f);
        }
        View view8 = this.targetView;
        // The target is put at the start matrix before any animation step runs.
        MatrixUtils3.matrixSetter.setMatrix(view8, this.startMatrix);
        view.getRotationX();
        view2.getRotationX();
        view.getRotationY();
        view2.getRotationY();
        view2.getRotation();
    }

    @Override
    public final void reset(boolean z) {
        // Null removes the matrix first, so the restored property values alone position the view
        // again.
        MatrixUtils3.matrixSetter.setMatrix(this.targetView, null);
        ViewSnapshot2 yt2 = this.snapshot;
        ViewTransforms.setTranslationX(this.targetView, yt2.translationX);
        ViewTransforms.setTranslationY(this.targetView, yt2.translationY);
        WindowInsetsHelper3.setTranslationZ(this.targetView, yt2.translationZ);
        ViewTransforms.setScaleX(this.targetView, yt2.scaleX);
        ViewTransforms.setScaleY(this.targetView, yt2.scaleY);
        ViewTransforms.setRotationX(this.targetView, yt2.rotationX);
        ViewTransforms.setRotationY(this.targetView, yt2.rotationY);
        ViewTransforms.setRotation(this.targetView, yt2.rotation);
    }

    @Override
    public final AnimationStep createStep(boolean z) {
        // Uses the two matrices from prepare with MatrixEvaluator2 and no interpolator.
        ValueAnimationConfig config = new ValueAnimationConfig<>(this.targetView, new TransformProperty(Matrix.class, 2), new MatrixEvaluator2(), this.startMatrix, this.endMatrix, null);
        return new ValueAnimationStep(config);
    }
}
