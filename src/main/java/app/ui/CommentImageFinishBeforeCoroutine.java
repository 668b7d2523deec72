/*
 * Suspend block that, when the scene's imageEditModel is set, deletes two paths: the workspace
 * path and the cache path, both obtained from the path service using that model's creative info.
 * It has no suspension point, so one call to invokeSuspend completes it. create builds a fresh
 * copy bound to the same scene, and invoke runs that copy with Unit as the resume value.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.image.CommentImageEditRootScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.comment.image.CommentImageEditRootScene$finishBefore$1", f = "CommentImageEditRootScene.kt", l = {}, m = "invokeSuspend")
public final class CommentImageFinishBeforeCoroutine extends SuspendLambda implements Function2 {
    public final CommentImageEditRootScene scene;

    public CommentImageFinishBeforeCoroutine(CommentImageEditRootScene commentImageEditRootScene, Continuation<? super CommentImageFinishBeforeCoroutine> continuation) {
        // An arity of 2 matches Function2: invoke takes a receiver and a continuation.
        super(2, (Continuation) continuation);
        this.scene = commentImageEditRootScene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CommentImageFinishBeforeCoroutine(this.scene, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument goes to create, which does not use it; only the continuation is
        // passed on to the new instance.
        return ((CommentImageFinishBeforeCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommentImageEditRootScene@9de3.finishBefore$1");
        // The returned marker is discarded, because nothing in this block suspends.
        CoroutineSingletons.getCoroutineSuspended();
        // This runs before any deletion, so if it throws, no files are touched.
        ResultUtils.throwOnFailure(obj);
        // The field is read once into a local, so both deletions use the same model.
        ImageEditModel2 imageEditModel2 = this.scene.imageEditModel;
        // A null model means there is nothing to delete; the block still completes with Unit.
        if (imageEditModel2 != null) {
            FileOps.delete(new LocalFile(AVServiceProvider.getInstance().getToolsService().getPathService()
                    .getWorkspacePath(imageEditModel2.getVideoPublishEditModel().getCreativeInfo())));
            // The workspace path is deleted first and the cache path second; both come from the
            // same creative info.
            FileOps.delete(new LocalFile(AVServiceProvider.getInstance().getToolsService().getPathService()
                    .getCachePath(imageEditModel2.getVideoPublishEditModel().getCreativeInfo())));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommentImageEditRootScene@9de3.finishBefore$1");
        return unit;
    }
}
