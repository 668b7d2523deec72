/*
 * Turns one captured video frame into the resumption of a waiting coroutine. onFrame converts the
 * frame to a bitmap and, when the config asks for face detection, runs an expression-detection
 * algorithm graph on it through TEVideoUtils.scanPicture. A bitmap that passes, or any bitmap when
 * detection is off, resumes the continuation as a success. A frame with no first face detection
 * resumes it with NoFaceDetectedException, and a runtime error resumes it with that error.
 * onProgress and onResult do nothing, so onFrame alone completes the continuation.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ttve.model.VEFrame;
import com.ss.android.ttve.nativePort.TEVideoUtils;
import com.ss.android.vesdk.algorithm.AlgorithmResult;
import com.ss.android.vesdk.algorithm.VEBachAlgorithmParam;
import com.ss.android.vesdk.algorithm.VEFaceExpressionDetectResult;
import com.ss.android.vesdk.bachfaceinfo.VEFaceDetect;
import com.ss.android.vesdk.bachfaceinfo.VEFaceDetectInfo;

import java.util.List;

public final class FaceCheckFrameCallback implements FrameCallback8 {
    public final TakePhotoConfig config;
    public final FrameBitmapProvider frameBitmapProvider;
    /**
     * onFrame resumes this continuation on every path it takes, with either the bitmap or a
     * Failure.
     */
    public final Continuation<Bitmap> continuation;

    public FaceCheckFrameCallback(TakePhotoConfig takePhotoConfig, FrameBitmapProvider frameBitmapProvider, CancellableContinuation cancellableContinuation) {
        this.config = takePhotoConfig;
        this.frameBitmapProvider = frameBitmapProvider;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFrame(VEFrame vEFrame, int i) {
        try {
            Bitmap bitmap = vEFrame.toBitmap();
            // Face checking runs only when config.faceDetect is set; otherwise the bitmap is
            // returned unchecked.
            if (this.config.faceDetect) {
                // The graph routes a blit node sized 360 by 640 into both a face node and an
                // expression node, and it also feeds the face node's output into the expression
                // node.
                VEBachAlgorithmParam param = new FaceExpressionAlgorithmParam("{\"version\":\"1.0\",\"mode\":2,\"name\":\"AlgorithmGraph_XycsbOBc\",\"model_names\":{\"alg_model\":[\"tt_face\",\"tt_face_attribute_age\",\"tt_face_extra\",\"tt_face_attribute_exp\"]},\"nodes\":[{\"name\":\"blit_0\",\"type\":\"blit\",\"config\":{\"size\":{\"width\":360,\"height\":640},\"keyMaps\":{\"intParam\":{},\"floatParam\":{},\"stringParam\":{},\"pathParam\":{}}}},{\"name\":\"expression_detect_0\",\"type\":\"expression_detect\",\"config\":{\"keyMaps\":{\"intParam\":{\"face_attr_detect_ability\":23,\"face_attr_force_detect\":1},\"floatParam\":{},\"stringParam\":{},\"pathParam\":{}}}},{\"name\":\"face_0\",\"type\":\"face\",\"config\":{\"keyMaps\":{\"intParam\":{\"face_max_num\":10,\"face_fast_mode\":0,\"face_detect_mode\":524288,\"face_detect_ability\":2304},\"floatParam\":{},\"stringParam\":{},\"pathParam\":{}}}}],\"links\":[{\"fromNode\":\"blit_0\",\"fromIndex\":0,\"toNode\":\"expression_detect_0\",\"toIndex\":0},{\"fromNode\":\"blit_0\",\"fromIndex\":0,\"toNode\":\"face_0\",\"toIndex\":0},{\"fromNode\":\"face_0\",\"fromIndex\":0,\"toNode\":\"expression_detect_0\",\"toIndex\":1}]}");
                param.bitmap = bitmap;
                List arrayList = null;
                // A NullPointerException from scanPicture is swallowed and leaves the list null,
                // so such a frame counts as having no face.
                try {
                    arrayList = TEVideoUtils.scanPicture(param);
                } catch (NullPointerException e) {
                }
                // Only the first algorithm result is inspected.
                AlgorithmResult algResult = arrayList != null ? (AlgorithmResult) ListUtils17.get(0, arrayList) : null;
                VEFaceExpressionDetectResult vEFaceExpressionDetectResult;
                VEFaceDetectInfo infos;
                VEFaceDetect[] detects;
                // Any gap in the chain fails the frame: a result that is not an expression result,
                // missing detect info, a missing info array or a null first detection.
                if (!(algResult instanceof VEFaceExpressionDetectResult)
                        || (vEFaceExpressionDetectResult = (VEFaceExpressionDetectResult) algResult) == null
                        || (infos = vEFaceExpressionDetectResult.getFaceDetectInfo()) == null
                        || (detects = infos.getInfo()) == null
                        || (VEFaceDetect) ArrayUtils.get(0, detects) == null) {
                    Failure failure = new Failure(new NoFaceDetectedException());
                    Result.constructor_impl(failure);
                    this.continuation.resumeWith(failure);
                    return;
                }
            }
            // On success the frame bitmap itself is the resumed value.
            Result.constructor_impl(bitmap);
            this.continuation.resumeWith(bitmap);
        } catch (RuntimeException e2) {
            Failure failure = new Failure(e2);
            Result.constructor_impl(failure);
            this.continuation.resumeWith(failure);
        }
    }

    @Override
    public final void onProgress(int i, int i2, int[] arr) {
    }

    @Override
    public final void onResult(int i) {
    }
}
