/*
 * Copies each selected media item into an editor cache directory as reference_<id>.jpg and
 * collects the destination paths of the copies that succeeded. create builds a fresh instance with
 * the captured list, creative info, host and result list, storing the scope argument, and invoke
 * runs it with Unit. The result list is shared with the caller and is appended to in media order,
 * skipping items whose copy failed.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.tools.mvtemplate.choosemedia.AIPlaygroundAIGCChooseResultImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.choosemedia.AIPlaygroundAIGCChooseResultImpl$onChosenResult$1$1$1", f = "AIPlaygroundAIGCChooseResultImpl.kt", l = {}, m = "invokeSuspend")
public final class ReferenceImageSaver extends SuspendLambda implements Function2 {
    public final ArrayList<MediaModel> $mediaModels;
    public final CreativeInfo $creativeInfo;
    public final AIPlaygroundAIGCChooseResultImpl this$0;
    public final List<String> $resultPaths;
    public Object scope;

    public ReferenceImageSaver(final ArrayList<MediaModel> list, final CreativeInfo creativeInfo, final AIPlaygroundAIGCChooseResultImpl aIPlaygroundAIGCChooseResultImpl, final List<String> list2, Continuation<? super ReferenceImageSaver> continuation) {
        super(2, (Continuation) continuation);
        this.$mediaModels = list;
        this.$creativeInfo = creativeInfo;
        this.this$0 = aIPlaygroundAIGCChooseResultImpl;
        this.$resultPaths = list2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        final ReferenceImageSaver referenceImageSaver = new ReferenceImageSaver(this.$mediaModels, this.$creativeInfo, this.this$0, this.$resultPaths, (Continuation) continuation);
        referenceImageSaver.scope = obj;
        return (Continuation) referenceImageSaver;
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        return ((ReferenceImageSaver) (Object) this.create(o, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("AIPlaygroundAIGCChooseResultImpl@3555.onChosenResult$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(o);
        for (final MediaModel mediaModel : this.$mediaModels) {
            // The destination is the directory string followed directly by reference_<id>.jpg,
            // with no separator inserted, so directory "/cache/" and id 7 give
            // "/cache/reference_7.jpg"; two models with the same id map to the same file.
            final String string = new StringBuilder()
                    .append(ServiceLocator30.get().getServices().getPathService().getPath(this.$creativeInfo, CacheDirType.EDITOR_PRO, "", true))
                    .append("reference_").append(mediaModel.id).append(".jpg").toString();
            final String path = UriUtils.getPath(mediaModel);
            Throwable exceptionOrNull = null;
            try {
                // The path is added only after copyReference returns, so a failed copy leaves no
                // entry.
                this.this$0.copyReference(path, string);
                this.$resultPaths.add(string);
            } catch (Throwable e) {
                exceptionOrNull = e;
            }
            // Errors are logged and the loop continues with the next model rather than stopping
            // the remaining copies.
            if (exceptionOrNull != null) {
                ToolsLog.error(LogConfig.TAG, "AIPlaygroundAIGCChooseResultImpl", exceptionOrNull);
            }
        }
        TraceLogger.end("AIPlaygroundAIGCChooseResultImpl@3555.onChosenResult$1$1$1");
        return Unit.INSTANCE;
    }
}
