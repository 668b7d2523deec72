/*
 * Bach algorithm parameter named bach_face_expr whose algorithmConfig holds the JSON graph that
 * the caller passes in.
 */
package app.ui;

import com.ss.android.vesdk.algorithm.VEBachAlgorithmParam;

public final class FaceExpressionAlgorithmParam extends VEBachAlgorithmParam {

    public FaceExpressionAlgorithmParam(String data) {
        super(1, "bach_face_expr",false);
        this.algorithmConfig = data;
    }
}
