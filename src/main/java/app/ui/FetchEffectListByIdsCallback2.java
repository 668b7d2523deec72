/*
 * Bridges the list-by-ids listener to a suspended caller. Each callback resumes the continuation
 * with a pair of an effect list and a joined URL prefix string. Failure logs the error code and
 * message, then resumes with a null list and an empty string. Success copies the response data and
 * joins its URL prefixes.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class FetchEffectListByIdsCallback2 implements IFetchEffectListByIdsListener {
    public final Continuation<Pair<? extends List<Effect>, String>> continuation;

    public FetchEffectListByIdsCallback2(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        Logger26.info("EffectMonitor#resReq", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onFail: ").append(exceptionResult != null ? Integer.valueOf(exceptionResult.getErrorCode()) : null).append(", ").append(exceptionResult != null ? exceptionResult.getMsg() : null)));
        Continuation<Pair<? extends List<Effect>, String>> continuation2 = this.continuation;
        // The caller sees failure only as a null list with an empty prefix; no exception is passed
        // on.
        Pair pair = new Pair(null, "");
        Result2.constructor_impl(pair);
        continuation2.resumeWith(pair);
    }

    @Override
    public final void onSuccess(Object obj) {
        EffectListResponse effectListResponse = (EffectListResponse) obj;
        Logger26.info("EffectMonitor#resReq", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onSuc: ").append(effectListResponse)));
        Continuation<Pair<? extends List<Effect>, String>> continuation2 = this.continuation;
        List<Effect> list = null;
        String str;
        // A null response or null data gives a null list, while empty data gives an empty copy.
        List<Effect> data = effectListResponse != null ? effectListResponse.getData() : null;
        if (data != null) {
            // The ArrayList copy keeps later changes to the response's list from reaching the
            // caller.
            list = new ArrayList<>(data);
        }
        if (effectListResponse == null) {
            str = "";
        } else {
            List<String> url_prefix = effectListResponse.getUrl_prefix();
            // A null response, a null prefix list or a null join result all give an empty string,
            // so the second element of the pair is never null.
            if (url_prefix == null || (str = ListUtils17.join(url_prefix)) == null) {
                str = "";
            }
        }
        Pair pair = new Pair(list, str);
        Result2.constructor_impl(pair);
        continuation2.resumeWith(pair);
    }
}
