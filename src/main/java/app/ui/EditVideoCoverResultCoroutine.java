/*
 * Coroutine body that completes the cover-edit bridge call once editing is done. It dismisses the
 * loading dialog, then completes the block with a result holding the edit model's custom
 * cover-with-sticker path and the captured edit info. create builds a fresh instance per launch
 * from the captured fields, and invoke runs create and then invokeSuspend. The body runs in one
 * step between trace begin and end markers, without suspending.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.vechoosecover.jsb.EcEditVideoCoverMethod$handleResult$1$1", f = "EcEditVideoCoverMethod.kt", l = {}, m = "invokeSuspend")
public final class EditVideoCoverResultCoroutine extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final LoadingDialog dialog;

    public final CompletionBlock<EditVideoCoverResultModel> block;

    public final VideoPublishEditModel editModel;

    public final Map<String, Object> editInfo;

    public EditVideoCoverResultCoroutine(LoadingDialog dialog,
                                         CompletionBlock<EditVideoCoverResultModel> block, VideoPublishEditModel editModel,
                                         Map<String, ? extends Object> editInfo,
                                         Continuation<? super EditVideoCoverResultCoroutine> completion) {
        super(2, (Continuation) completion);
        this.dialog = dialog;
        this.block = block;
        this.editModel = editModel;
        // The wildcard map is stored under Map<String, Object> by an unchecked cast; the same map
        // object is kept, not a copy.
        this.editInfo = (Map<String, Object>) editInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
                                           Continuation<?> completion) {
        Continuation<Unit> c;
        // obj is ignored; every field is carried over and only the completion is new.
        c = (Continuation<Unit>) (Continuation) new EditVideoCoverResultCoroutine(dialog, block, editModel, editInfo, (Continuation) completion);
        return c;
    }

    @Override
    public final Object invoke(CoroutineContextHolder p1,
                               Continuation<? super Unit> p2) {
        return ((CoroutineScope)create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EcEditVideoCoverMethod@c5a1.handleResult$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume result is rethrown here, before the dialog is dismissed or the block
        // completed.
        ResultUtils.throwOnFailure($result);
        // Dismissal comes first, so the dialog is gone before the block receives the result.
        UiHelper.dismissDialog(dialog);
        // The path is read through creativeModel and postPageModel when the body runs, not when it
        // was built, so it reflects the model's state at that moment; a null link in that chain
        // throws.
        CompletionBlockHelper.complete(block, new EditVideoCoverResult(editModel.creativeModel.postPageModel.customCoverWithStickerPath, editInfo));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcEditVideoCoverMethod@c5a1.handleResult$1$1");
        return unit;
    }
}
