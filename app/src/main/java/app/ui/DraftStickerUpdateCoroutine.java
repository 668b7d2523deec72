/*
 * Filters a list of effects down to those whose effect id appears in a wanted id list, then passes
 * the result to a waiting continuation. The create and invoke pair follows the suspend lambda
 * protocol: invoke uses create to build a fresh copy bound to the caller's continuation, then runs
 * its body at once. The body has no suspension point, so all the work happens in one invokeSuspend
 * call between a begin and an end trace mark.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.download.DraftStickerDownloadMgr$updateEffect$4$1$onSuccess$1", f = "DraftStickerDownloadMgr.kt", l = {}, m = "invokeSuspend")
public final class DraftStickerUpdateCoroutine extends SuspendLambda implements Function2 {
    public final List<Effect> effects;
    // Continuation of the code waiting for the filtered list; each body run resumes it once.
    public final Continuation<List<Effect>> continuation;
    public final List<String> effectIds;

    // continuation is the waiter that receives the filtered list; continuation2 is this
    // coroutine's own completion, handed to the base class with arity 2.
    public DraftStickerUpdateCoroutine(List<Effect> effects, Continuation<? super List<Effect>> continuation, List<String> effectIds, Continuation<? super DraftStickerUpdateCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.effects = effects;
        this.continuation = (Continuation<List<Effect>>) (Continuation) continuation;
        this.effectIds = effectIds;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DraftStickerUpdateCoroutine draftStickerUpdateCoroutine = new DraftStickerUpdateCoroutine(this.effects, this.continuation, this.effectIds, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) draftStickerUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Every call runs on a new instance from create, so no fields are carried over between
        // runs.
        return ((DraftStickerUpdateCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DraftStickerDownloadMgr@9f02.updateEffect$4$1$onSuccess$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The list is created lazily, so the waiter is resumed with null, not an empty list, when
        // effects is empty or no id matches; e.g. effects e1, e2, e3 with ids [e2] yields [e2].
        ArrayList matched = null;
        for (Effect effect : this.effects) {
            // Each lookup is a linear contains on the id list, and matched effects keep their
            // input order.
            if (this.effectIds.contains(effect.getEffectId())) {
                if (matched == null) {
                    matched = new ArrayList();
                }
                matched.add(effect);
            }
        }
        Continuation<List<Effect>> continuation = this.continuation;
        Result2.constructor_impl(matched);
        // The waiter is resumed directly from inside this call with the list or null.
        continuation.resumeWith(matched);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftStickerDownloadMgr@9f02.updateEffect$4$1$onSuccess$1");
        return unit;
    }
}
