/*
 * Coroutine body that installs a cutout toolbar algorithm model under the app's model directory
 * and updates the resource to use it. The target is a CUTOUT directory at
 * cutout_alg_model/<modelDirName>/ from the path service; for example, a name of seg on a system
 * with / as separator gives cutout_alg_model/seg/. Files from the resource's current path are
 * copied in only when the target is empty, and the resource object is then updated in place with
 * the new path.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.cutout.toolbar.CutoutToolBarComponent$copyAndModifyAlgoModelPath$2", f = "CutoutToolBarComponent.kt", l = {}, m = "invokeSuspend")
public final class CutoutToolBarCopyAlgoModelPath extends SuspendLambda implements Function2 {
    public final ResourceItem $resource;
    public final String $modelDirName;

    public CutoutToolBarCopyAlgoModelPath(ResourceItem resource, String modelDirName, Continuation<? super CutoutToolBarCopyAlgoModelPath> continuation) {
        super(2, (Continuation) continuation);
        this.$resource = resource;
        this.$modelDirName = modelDirName;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CutoutToolBarCopyAlgoModelPath(this.$resource, this.$modelDirName, (Continuation)
                        continuation);
    }

    @Override
    public final Object invoke(
            Object coroutineScope,
            Object continuation) {
        return ((CutoutToolBarCopyAlgoModelPath)
                        this.create(coroutineScope, (Continuation)
                                continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CutoutToolBarComponent@6e53.copyAndModifyAlgoModelPath$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String resPath = this.$resource.getPath();
        // A resource without a path gets an empty string here, so the copy call never receives
        // null.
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
        // A null listing, meaning the path could not be read as a directory, is handled like an
        // empty one; any existing file means the earlier copy is kept and nothing is copied.
        if (fileArr == null || fileArr.length == 0) {
            FileUtils5.copyDirectory(
                    resPath, newFileDir.getPath() + File.separator);
        }
        // Set unconditionally, so a second run with files already present still repoints the
        // resource at the model directory.
        this.$resource.setPath(newFileDir.getPath());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CutoutToolBarComponent@6e53.copyAndModifyAlgoModelPath$2");
        return unit;
    }
}
