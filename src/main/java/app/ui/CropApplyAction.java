/*
 * A no-argument callback that finishes applying a crop to a CropScene. It posts a
 * CropApplyRunnable onto the crop view and sets the image view's matrix right away from the given
 * matrix when there is one. It then marks the scene as updating data and shows its views.
 */
package app.ui;

import app.lambda.CropApplyRunnable;

import android.graphics.Matrix;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CropApplyAction extends LambdaBase implements Function0 {
    public final CropScene this$0;
    public final Matrix safeMatrix;
    public final CropMode mode;
    public final Float accumulateRotate;
    public final CropInput cropInput;

    public CropApplyAction(Matrix matrix, CropScene scene, CropInput cropInput, CropMode mode, Float rotate) {
        super(0);
        this.this$0 = scene;
        this.safeMatrix = matrix;
        this.mode = mode;
        this.accumulateRotate = rotate;
        this.cropInput = cropInput;
    }

    @Override
    public final Object invoke() {
        CropView2 cropView = this.this$0.getCropView();
        // The runnable goes on the view's message queue, so it runs only after the rest of this
        // method has finished.
        HandlerHook.viewPost(cropView, new CropApplyRunnable(this.safeMatrix, this.this$0, this.cropInput, this.mode, this.accumulateRotate, 1));
        Matrix matrix = this.safeMatrix;
        if (matrix != null) {
            // Skipped when no matrix was supplied; the view receives a new Matrix built from the
            // held field, not the field itself.
            this.this$0.getImageView().setImageMatrix(new Matrix(matrix));
        }
        CropScene scene = this.this$0;
        scene.updatingData = true;
        scene.showViews();
        return Unit.INSTANCE;
    }
}
