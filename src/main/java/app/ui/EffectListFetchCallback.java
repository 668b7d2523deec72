/*
 * Bridges an effect-list fetch listener to a coroutine continuation. On success with a non-null
 * list, it converts each Effect with EffectConverter, stores the converted list on the held
 * LiveEffect, and resumes the continuation with it. On a null list or on failure, it resumes with
 * null. Each path resumes exactly once and then ends.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

public final class EffectListFetchCallback implements IFetchEffectListListener {
    public final Continuation<LiveEffect> continuation;
    public final LiveEffect effect;

    public EffectListFetchCallback(LiveEffect effectFactory, CancellableContinuation continuation) {
        this.continuation = continuation;
        this.effect = effectFactory;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        Continuation<LiveEffect> params = this.continuation;
        Result.constructor_impl(null);
        params.resumeWith(null);
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        if (list != null) {
            ArrayList arrayList = new ArrayList<>(CollectionUtils2.sizeOrDefault(list, 10));
            for (Effect item : (List<Effect>) list) {
                // Conversion keeps the input order, so index n in the result matches index n of
                // the fetched list.
                arrayList.add(EffectConverter.convert(item));
            }
            EffectContainer effectListResult = this.effect;
            Continuation<LiveEffect> params = this.continuation;
            effectListResult.setEffects(arrayList);
            Result.constructor_impl(effectListResult);
            params.resumeWith(effectListResult);
            return;
        }
        // A null list is handled the same way as a failure.
        Continuation<LiveEffect> params2 = this.continuation;
        Result.constructor_impl(null);
        params2.resumeWith(null);
    }
}
