/*
 * Coroutine body that builds a ModelVector from the requested models whose downloaded file info
 * has a non-empty path and a non-empty MD5. It then reports through an optional callback, giving
 * success when every requested model made it into the vector and failure otherwise, and passes
 * along whatever models were collected and the stored flag. create rebuilds the lambda with the
 * same captured maps, callback and flag, and invoke runs that fresh copy at once.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ILASDKError;
import com.bytedance.ilasdk.jni.Model;
import com.bytedance.ilasdk.jni.ModelDownloadCallback;
import com.bytedance.ilasdk.jni.ModelType;
import com.bytedance.ilasdk.jni.ModelVector;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.bytedance.ilasdk.material.internal.ModelManager$DownloadModels$3$1", f = "ModelManager.kt", l = {}, m = "invokeSuspend")
public final class ModelDownloadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ModelDownloadCallback downloadCallback;
    public final boolean flag;
    // Downloaded file info keyed by model name, looked up with the keys of models.
    public final Map<String, ModelFileInfo> materials;
    // Requested models keyed by name; only the ModelType, the pair's second element, is read here.
    public final Map<String, Pair<String, ModelType>> models;

    public ModelDownloadContinuation(Map<String, Pair<String, ModelType>> map, ModelDownloadCallback modelDownloadCallback, boolean z, Map<String, ModelFileInfo> map2, Continuation<? super ModelDownloadContinuation> continuation) {
        super(2, continuation);
        this.models = map;
        this.downloadCallback = modelDownloadCallback;
        this.flag = z;
        this.materials = map2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ModelDownloadContinuation(this.models, this.downloadCallback, this.flag, this.materials, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs its body with Unit as the resume value.
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("ModelManager@75cd.DownloadModels$3$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows when the coroutine resumed with a failure, before any model is built or the
        // callback is reached.
        ResultUtils.throwOnFailure(obj);
        ModelVector modelVector = new ModelVector();
        for (Map.Entry<String, Pair<String, ModelType>> next : this.models.entrySet()) {
            // A requested model with no entry in materials is left out, which later counts against
            // success.
            ModelFileInfo modelFileInfo = this.materials.get(next.getKey());
            if (modelFileInfo != null) {
                String str = (String) next.getKey();
                ModelType modelType = (ModelType) ((Pair) next.getValue()).getSecond();
                String filePath = modelFileInfo.filePath;
                String md5 = modelFileInfo.getMd5();
                // A null MD5 becomes an empty string, so the length check below treats it the same
                // as an empty one.
                if (md5 == null) {
                    md5 = "";
                }
                // Both a path and an MD5 are required; e.g. an entry with a valid path but an
                // empty MD5 is skipped.
                if (!(filePath == null || filePath.length() == 0) && md5.length() > 0) {
                    Model model = new Model();
                    model.setModel_name_(str);
                    model.setModel_type_(modelType);
                    model.setModel_file_path_(filePath);
                    model.setMd5_(md5);
                    modelVector.add(model);
                }
            }
        }
        // Success is judged by count alone: with 3 requested models and 2 built, 2 < 3 selects the
        // failure code, yet the vector of 2 is still passed.
        if (modelVector.size() < this.models.size()) {
            ModelDownloadCallback modelDownloadCallback = this.downloadCallback;
            if (modelDownloadCallback != null) {
                // The stored flag is forwarded unchanged in both branches, and a null callback
                // skips reporting entirely.
                modelDownloadCallback.Callback(ILASDKError.kILAModelDownloadFailure.swigValue(), modelVector, this.flag);
            }
        } else {
            ModelDownloadCallback modelDownloadCallback2 = this.downloadCallback;
            if (modelDownloadCallback2 != null) {
                modelDownloadCallback2.Callback(ILASDKError.kILASucc.swigValue(), modelVector, this.flag);
            }
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("ModelManager@75cd.DownloadModels$3$1");
        return unit;
    }
}
