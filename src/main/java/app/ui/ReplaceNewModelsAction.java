/*
 * Coroutine body that installs downloaded matting models on disk. It copies the unzip effect's
 * files to the captured unzip path, copies the blend model into cutout_alg_model/blend/ when a
 * feature flag is on, and copies the saliency matting model into
 * cutout_alg_model/saliency_matting/. Each effect is read from a shared holder at run time and
 * skipped when absent; the two model directories are filled only when empty.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.TemplateMattingTask$replaceNewModels$4", f = "TemplateMattingTask.kt", l = {}, m = "invokeSuspend")
public final class ReplaceNewModelsAction extends SuspendLambda implements Function2 {
    // These holders are read through element when the body runs, so values set after construction
    // are seen.
    public final ObjectRef<Effect> $blendEffect;
    public final ObjectRef<Effect> $unzipEffect;
    public final String $unzipPath;
    public final ObjectRef<Effect> $saliencyMattingEffect;

    public ReplaceNewModelsAction(ObjectRef<Effect> unzipEffect, ObjectRef<Effect> blendEffect, ObjectRef<Effect> saliencyMattingEffect, String unzipPath, Continuation<? super ReplaceNewModelsAction> continuation) {
        super(2, (Continuation) continuation);
        this.$unzipEffect = unzipEffect;
        this.$blendEffect = blendEffect;
        this.$saliencyMattingEffect = saliencyMattingEffect;
        this.$unzipPath = unzipPath;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReplaceNewModelsAction(this.$unzipEffect, this.$blendEffect, this.$saliencyMattingEffect, this.$unzipPath, (Continuation)
                        continuation);
    }

    @Override
    public final Object invoke(
            Object coroutineScope,
            Object continuation) {
        return ((ReplaceNewModelsAction)
                        this.create(coroutineScope, (Continuation)
                                continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateMattingTask@e9a9.replaceNewModels$4");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Effect unzipEffect = this.$unzipEffect.element;
        if (unzipEffect != null) {
            // This copy has no emptiness check and runs every time an unzip effect is present.
            FileUtils5.copyDirectory(unzipEffect.getUnzipPath(), this.$unzipPath + File.separator);
        }
        // The blend copy depends on a setting flag; when the flag is false, the blend effect is
        // ignored even if present.
        if (((Boolean) SettingHolderJ.flagValue.getValue()).booleanValue()) {
            Effect blendEffect = this.$blendEffect.element;
            if (blendEffect != null) {
                File modelDir = ServiceManager.get()
                        .getServices()
                        .getPathService()
                        .getModelDir(
                                PathType3.CUTOUT,
                                "cutout_alg_model" + File.separator + "blend" + File.separator, true);
                File[] fileArr = modelDir.listFiles();
                // A null listing or an empty directory triggers the copy; existing files are left
                // in place.
                if (fileArr == null || fileArr.length == 0) {
                    FileUtils5.copyDirectory(
                            blendEffect.getUnzipPath(), modelDir.getPath() + File.separator);
                }
            }
        }
        Effect saliencyMattingEffect = this.$saliencyMattingEffect.element;
        Unit unit;
        // The return value tells the caller whether a saliency effect was present: Unit if so,
        // null if not, even when the other copies ran.
        if (saliencyMattingEffect != null) {
            File modelDir2 = ServiceManager.get()
                    .getServices()
                    .getPathService()
                    .getModelDir(
                            PathType3.CUTOUT,
                            "cutout_alg_model" + File.separator + "saliency_matting" + File.separator, true);
            File[] fileArr2 = modelDir2.listFiles();
            if (fileArr2 == null || fileArr2.length == 0) {
                FileUtils5.copyDirectory(saliencyMattingEffect.getUnzipPath(), modelDir2.getPath() + File.separator);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.end("TemplateMattingTask@e9a9.replaceNewModels$4");
        return unit;
    }
}
