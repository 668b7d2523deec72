/*
 * Decides whether a picture contains a face by running the VE picture scan with a face and
 * expression algorithm graph. detectFaceInMedia decodes a media item to a bitmap and hands it to
 * detectFace, so a decode failure never reaches the scanner. fetchModels asks
 * DownloadableModelSupport for the face models listed in modelNameMap, with a
 * ModelDownloadListener as callback. The model names in that map match those named in detectFace's
 * graph config. A detection counts only when the scan yields both face-detect and face-attribute
 * data for a first face.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ttve.nativePort.TEVideoUtils;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.effectmanager.DownloadableModelSupport;
import com.ss.android.vesdk.algorithm.VEBachAlgorithmParam;
import com.ss.android.vesdk.algorithm.VEFaceExpressionDetectResult;
import com.ss.android.vesdk.algorithm.s;
import com.ss.android.vesdk.bachfaceinfo.VEFaceAttribute;
import com.ss.android.vesdk.bachfaceinfo.VEFaceAttributeInfo;
import com.ss.android.vesdk.bachfaceinfo.VEFaceDetect;
import com.ss.android.vesdk.bachfaceinfo.VEFaceDetectInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PhotoFaceDetectUtils {

    public static final CountDownLatch modelLoadLatch = new CountDownLatch(1);
    public static final AtomicBoolean modelsRequested = new AtomicBoolean(false);
    public static final String[] requirements = {""};
    /**
     * Built once in the static block below and passed unchanged to each fetchModels call.
     */
    public static final Map<String, List<String>> modelNameMap;

    /**
     * Returns true only when the first scan result is a VEFaceExpressionDetectResult whose face
     * info and attribute info both hold a non-null first entry; any other outcome gives false.
     */
    public static boolean detectFace(Bitmap bitmap) {
        ToolsLog.info(GroupShotScene.logTag, "PhotoFaceDetectUtils", "start face detect");
        // The graph resizes the input in a blit node that feeds both a face node and an expression
        // node, and the face node's output also feeds the expression node's second input. It lists
        // four models by name.
        VEBachAlgorithmParam param = new FaceExpressionAlgorithmParam("{\"version\":\"1.0\",\"mode\":2,\"name\":\"AlgorithmGraph_XycsbOBc\",\"model_names\":{\"alg_model\":[\"tt_face\",\"tt_face_attribute_age\",\"tt_face_extra\",\"tt_face_attribute_exp\"]},\"nodes\":[{\"name\":\"blit_0\",\"type\":\"blit\",\"config\":{\"size\":{\"width\":360,\"height\":640},\"keyMaps\":{\"intParam\":{},\"floatParam\":{},\"stringParam\":{},\"pathParam\":{}}}},{\"name\":\"expression_detect_0\",\"type\":\"expression_detect\",\"config\":{\"keyMaps\":{\"intParam\":{\"face_attr_detect_ability\":23,\"face_attr_force_detect\":1},\"floatParam\":{},\"stringParam\":{},\"pathParam\":{}}}},{\"name\":\"face_0\",\"type\":\"face\",\"config\":{\"keyMaps\":{\"intParam\":{\"face_max_num\":10,\"face_fast_mode\":0,\"face_detect_mode\":524288,\"face_detect_ability\":2304},\"floatParam\":{},\"stringParam\":{},\"pathParam\":{}}}}],\"links\":[{\"fromNode\":\"blit_0\",\"fromIndex\":0,\"toNode\":\"expression_detect_0\",\"toIndex\":0},{\"fromNode\":\"blit_0\",\"fromIndex\":0,\"toNode\":\"face_0\",\"toIndex\":0},{\"fromNode\":\"face_0\",\"fromIndex\":0,\"toNode\":\"expression_detect_0\",\"toIndex\":1}]}");
        param.bitmap = bitmap;
        List<s> algorithmResult;
        try {
            // A NullPointerException from the scan is logged as a failure and treated as no
            // result, so the method returns false rather than throwing.
            algorithmResult = TEVideoUtils.scanPicture(param);
        } catch (NullPointerException e) {
            ToolsLog.warn(GroupShotScene.logTag, "PhotoFaceDetectUtils", "VE detect fail");
            algorithmResult = null;
        }
        // Only the first result is examined; a null list gives a null result, which fails the
        // instanceof test.
        s result = algorithmResult != null ? (s) ListUtils.getItem(0, algorithmResult) : null;
        if (result instanceof VEFaceExpressionDetectResult) {
            VEFaceAttributeInfo faceAttributeInfo = ((VEFaceExpressionDetectResult) result).getFaceAttributeInfo();
            VEFaceDetectInfo faceDetectInfo = ((VEFaceExpressionDetectResult) result).getFaceDetectInfo();
            if (faceDetectInfo != null) {
                VEFaceDetect[] detects = faceDetectInfo.getInfo();
                // Face detection and attribute data must both be present for the first face; a
                // face found without attributes still counts as no detection.
                if (detects != null && ArrayUtils.getItemAt(0, detects) != null && faceAttributeInfo != null) {
                    VEFaceAttribute[] attributes = faceAttributeInfo.getInfo();
                    if (attributes != null && ArrayUtils.getItemAt(0, attributes) != null) {
                        ToolsLog.info(GroupShotScene.logTag, "PhotoFaceDetectUtils", "detect success");
                        return true;
                    }
                }
            }
            // Reached when the expression result carries no face detection info or lacks a first
            // face or attribute.
            return false;
        } else {
            return false;
        }
    }

    public static boolean detectFaceInMedia(MediaModel model) {
        // A bitmap that cannot be decoded yields false without calling the detector.
        Bitmap bitmap = MediaBitmapUtils.decodeBitmap(MediaBitmapUtils.getMediaPath(model), null);
        if (bitmap == null) {
            return false;
        }
        return detectFace(bitmap);
    }

    public static void fetchModels() {
        // The fetch completes through the listener; this method returns right away.
        DownloadableModelSupport.getInstance().fetchResourcesByRequirementsAndModelNames(requirements, modelNameMap, new ModelDownloadListener());
    }

    static {
        // Each key maps to a one-element immutable list; the outer HashMap stays mutable behind
        // the final field.
        Map<String, List<String>> models = new HashMap<>();
        models.put("1", Collections.singletonList("tt_face"));
        models.put("2", Collections.singletonList("tt_face_extra"));
        models.put("3", Collections.singletonList("tt_face_attribute_exp"));
        models.put("4", Collections.singletonList("tt_face_attribute_age"));
        modelNameMap = models;
    }

}
