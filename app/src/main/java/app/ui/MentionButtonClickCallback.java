/*
 * A coroutine body that dismisses the dialog hosting the captured fragment, in one step without
 * suspending. The fragment is captured at construction and passed on by create to every new
 * instance, and invoke runs that instance with Unit as its starting result.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.userpanel.ui.mention.MentionAfterPublishListContentAssem$mentionButtonClickCallback$2$1", f = "MentionAfterPublishListContentAssem.kt", l = {}, m = "invokeSuspend")
public final class MentionButtonClickCallback extends SuspendLambda implements Function2 {
    // The fragment whose parent dialog is dismissed; it is passed unchanged to each instance
    // create makes.
    public final Fragment $fragment;

    public MentionButtonClickCallback(Fragment fragment, Continuation<? super MentionButtonClickCallback> continuation) {
        super(2, continuation);
        this.$fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MentionButtonClickCallback(this.$fragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((MentionButtonClickCallback) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MentionAfterPublishListContentAssem@9f01.mentionButtonClickCallback$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws the stored exception when resumed with a failed result, so the dialog is left
        // open in that case.
        ResultKt.throwOnFailure(result);
        DialogFragmentHelper.dismissParentDialog(this.$fragment);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MentionAfterPublishListContentAssem@9f01.mentionButtonClickCallback$2$1");
        return unit;
    }
}
