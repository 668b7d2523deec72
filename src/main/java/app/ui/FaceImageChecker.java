/*
 * Checks a list of image file paths and reports whether any of them shows a face. Each path is
 * decoded with BitmapFactory and run through scanPicture with a single-model face graph. An image
 * counts only if the result has both a first face detection and a first face attribute. The loop
 * stops at the first such image and returns true. An empty list, or images that all fail to decode
 * or show no face, returns false. Every decoded bitmap is recycled before the next path or the
 * early return.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ttve.nativePort.TEVideoUtils;
import com.ss.android.vesdk.algorithm.AlgorithmResult;
import com.ss.android.vesdk.algorithm.VEBachAlgorithmParam;
import com.ss.android.vesdk.algorithm.VEFaceExpressionDetectResult;
import com.ss.android.vesdk.bachfaceinfo.VEFaceAttribute;
import com.ss.android.vesdk.bachfaceinfo.VEFaceAttributeInfo;
import com.ss.android.vesdk.bachfaceinfo.VEFaceDetect;
import com.ss.android.vesdk.bachfaceinfo.VEFaceDetectInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FaceImageChecker {
    public static final int MIN_FACE_COUNT = 0;
    
    public static boolean containsFace(List imagePaths) {
        // An empty list skips the loop entirely and returns false.
        if (!(imagePaths instanceof Collection) || !imagePaths.isEmpty()) {
            Iterator iterator = imagePaths.iterator();
            while (iterator.hasNext()) {
                // Reset for each image so that one image's result never carries over to the next.
                boolean faceFound = false;
                String path = (String) iterator.next();
                // A path that fails to decode gives null and is skipped with no analysis and
                // nothing to recycle.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    // This graph names only the tt_face model, although its nodes still include
                    // blit, face and expression detection.
                    VEBachAlgorithmParam param = new FaceExpressionAlgorithmParam("{\"version\":\"1.0\",\"mode\":2,\"name\":\"AlgorithmGraph_XycsbOBc\",\"model_names\":{\"alg_model\":[\"tt_face\"]},\"nodes\":[{\"name\":\"blit_0\",\"type\":\"blit\",\"config\":{\"size\":{\"width\":360,\"height\":640},\"keyMaps\":{\"intParam\":{},\"floatParam\":{},\"stringParam\":{},\"pathParam\":{}}}},{\"name\":\"expression_detect_0\",\"type\":\"expression_detect\",\"config\":{\"keyMaps\":{\"intParam\":{\"face_attr_detect_ability\":23,\"face_attr_force_detect\":1},\"floatParam\":{},\"stringParam\":{},\"pathParam\":{}}}},{\"name\":\"face_0\",\"type\":\"face\",\"config\":{\"keyMaps\":{\"intParam\":{\"face_max_num\":10,\"face_fast_mode\":0,\"face_detect_mode\":524288,\"face_detect_ability\":2304},\"floatParam\":{},\"stringParam\":{},\"pathParam\":{}}}}],\"links\":[{\"fromNode\":\"blit_0\",\"fromIndex\":0,\"toNode\":\"expression_detect_0\",\"toIndex\":0},{\"fromNode\":\"blit_0\",\"fromIndex\":0,\"toNode\":\"face_0\",\"toIndex\":0},{\"fromNode\":\"face_0\",\"fromIndex\":0,\"toNode\":\"expression_detect_0\",\"toIndex\":1}]}");
                    param.bitmap = bitmap;
                    List result = null;
                    try {
                        // A NullPointerException here is swallowed, and the null result then
                        // counts as no face for this image.
                        result = TEVideoUtils.scanPicture(param);
                    } catch (NullPointerException e) {
                    }
                    AlgorithmResult algResult = result != null ? (AlgorithmResult) ListUtils17.get(0, result) : null;
                    if (algResult instanceof VEFaceExpressionDetectResult) {
                        VEFaceExpressionDetectResult vEFaceExpressionDetectResult = (VEFaceExpressionDetectResult) algResult;
                        if (vEFaceExpressionDetectResult != null) {
                            VEFaceDetectInfo infos = vEFaceExpressionDetectResult.getFaceDetectInfo();
                            if (infos != null) {
                                VEFaceDetect[] detects = infos.getInfo();
                                // A detection alone is not enough: the attribute check below must
                                // also find a first entry, so a face without attributes counts as
                                // none.
                                if (detects != null && ArrayUtils.get(0, detects) != null) {
                                    VEFaceAttributeInfo attrs = vEFaceExpressionDetectResult.getFaceAttributeInfo();
                                    if (attrs != null) {
                                        VEFaceAttribute[] attributes = attrs.getInfo();
                                        if (attributes != null && ArrayUtils.get(0, attributes) != null) {
                                            faceFound = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The recycle comes before the early return, so the bitmap is released whether
                    // or not a face was found, and the crash checker records the recycle point.
                    bitmap.recycle();
                    BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
                    if (faceFound) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
