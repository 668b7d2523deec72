/*
 * Coroutine body that moves a cutout brush algorithm model into the app's model directory and
 * points the resource at it. It asks the path service for a CUTOUT directory named
 * cutout_alg_model/<modelDirName>/. It copies the resource's current directory there only when the
 * target holds no files, then sets the resource path to the target. The resource is changed in
 * place, so callers see the new path after this runs.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.cutout.newstyle.brush.CutoutBrushComponent$copyAndModifyAlgoModelPath$2", f = "CutoutBrushComponent.kt", l = {}, m = "invokeSuspend")
public final class CutoutBrushCopyAlgoModelPath extends SuspendLambda implements Function2 {
    public final ResourceItem $resource;
    public final String $modelDirName;

    public CutoutBrushCopyAlgoModelPath(ResourceItem resource, String modelDirName, Continuation<? super CutoutBrushCopyAlgoModelPath> continuation) {
        super(2, (Continuation) continuation);
        this.$resource = resource;
        this.$modelDirName = modelDirName;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CutoutBrushCopyAlgoModelPath(this.$resource, this.$modelDirName, (Continuation)
                        continuation);
    }

    @Override
    public final Object invoke(
            Object coroutineScope,
            Object continuation) {
        return ((CutoutBrushCopyAlgoModelPath)
                        this.create(coroutineScope, (Continuation)
                                continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CutoutBrushComponent@39ef.copyAndModifyAlgoModelPath$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String resPath = this.$resource.getPath();
        // A null path is replaced by an empty string before it can be used as the copy source.
        if (resPath == null) {
            resPath = "";
        }
        File newFileDir = ServiceManager.get()
                .getServices()
                .getPathService()
                .getModelDir(
                        PathType3.CUTOUT,
                        "cutout_alg_model" + File.separator + this.$modelDirName + File.separator,
                        true);
        File[] fileArr = newFileDir.listFiles();
        // listFiles returns null when the path is not a readable directory; both null and an empty
        // array trigger the copy, while a non-empty directory is reused as it is.
        if (fileArr == null || fileArr.length == 0) {
            FileUtils5.copyDirectory(
                    resPath, newFileDir.getPath() + File.separator);
        }
        // Runs whether or not the copy happened, so the resource ends up pointing at the model
        // directory either way.
        this.$resource.setPath(newFileDir.getPath());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CutoutBrushComponent@39ef.copyAndModifyAlgoModelPath$2");
        return unit;
    }
}
