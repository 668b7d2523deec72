/*
 * Adapts effect-list fetch callbacks for five callers, with first and second as two context
 * objects whose types depend on the variant. Variants 0 and 2 chain into a further fetch: a second
 * channel request, or an info lookup for the first effect. Variant 1 publishes state into a
 * MutableLiveData and registers the chosen effect for download. Variants 3 and 4 wrap the outcome
 * in a DownloadResult and resume a waiter through resumeWith, caching effects in a
 * DefaultResourceProvider on success. Unknown variants ignore both callbacks.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Effect list callback shared by several callers; {@link #variant} selects the behaviour.
 */
public class EffectListFetchListener4 implements IFetchEffectListListener {
    /**
     * Shared by onFail and onSuccess, so first and second must have the types that both of that
     * case's handlers cast them to.
     */
    public final int variant;
    /**
     * Variant 0 expects an EffectChannelResponse, 1 a MutableLiveData, 2 an EffectInfoFetcher, and
     * 3 and 4 a DefaultResourceProvider.
     */
    public Object first;
    /**
     * Variant 0 expects a ChannelFetchListener, 1 an EffectHolder, 2 an IFetchEffectListener, and
     * 3 and 4 the object resumed through resumeWith.
     */
    public Object second;

    public EffectListFetchListener4(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        switch (this.variant) {
            case 0:
                onFail$0(this, exceptionResult);
                return;
            case 1:
                onFail$1(this, exceptionResult);
                return;
            case 2:
                onFail$2(this, exceptionResult);
                return;
            case 3:
                onFail$3(this, exceptionResult);
                return;
            case 4:
                onFail$4(this, exceptionResult);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 0:
                onSuccess$0(this, obj);
                return;
            case 1:
                onSuccess$1(this, obj);
                return;
            case 2:
                onSuccess$2(this, obj);
                return;
            case 3:
                onSuccess$3(this, obj);
                return;
            case 4:
                onSuccess$4(this, obj);
                return;
            default:
                return;
        }
    }

    /**
     * A null failure becomes code -1 with "get effect info error", so the downstream listener
     * never gets a null result. The effect argument passed is always null.
     */
    public static final void onFail$2(EffectListFetchListener4 effectListFetchListener4, ExceptionResult exceptionResult) {
        ((IFetchEffectListener) effectListFetchListener4.second).onFail(null, exceptionResult == null ? new ExceptionResult(-1, new IllegalStateException("get effect info error")) : exceptionResult);
    }

    public static final void onSuccess$2(EffectListFetchListener4 effectListFetchListener4, Object obj) {
        List list = (List) obj;
        // A null or empty list goes through this.onFail, which reaches onFail$2 only because
        // variant is 2 here. Otherwise only element 0 is looked up and its result goes straight to
        // the listener in second.
        if (list == null || list.isEmpty()) {
            effectListFetchListener4.onFail(new ExceptionResult(-1, new IllegalStateException("get effect info error")));
            return;
        }
        ((EffectInfoFetcher) effectListFetchListener4.first).fetchInfo((Effect) ListProtector.get(list, 0), (IFetchEffectListener) effectListFetchListener4.second);
    }

    public static final void onFail$3(EffectListFetchListener4 effectListFetchListener4, ExceptionResult exceptionResult) {
        Integer errorCode;
        String msg;
        if (exceptionResult != null) {
            errorCode = exceptionResult.getErrorCode();
            msg = exceptionResult.getMsg();
        } else {
            errorCode = null;
            msg = null;
        }
        // The code and the message may both be null, and the payload slot is always null.
        DownloadResult downloadResult = new DownloadResult<>(errorCode, msg, null);
        _03KS continuation = (_0nF1) effectListFetchListener4.second;
        _01ih.constructor_impl(downloadResult);
        continuation.resumeWith(downloadResult);
    }

    public static final void onSuccess$3(EffectListFetchListener4 effectListFetchListener4, Object obj) {
        List list = (List) obj;
        // A null list is treated like an empty one.
        if (list != null && !list.isEmpty()) {
            // The whole list is cached, but the waiter gets only element 0; e.g. a list of three
            // effects resumes with the first one.
            DefaultResourceProvider.putEffects(((DefaultResourceProvider) effectListFetchListener4.first).effectCache, list);
            DownloadResult downloadResult = new DownloadResult<>(ListProtector.get(list, 0));
            _03KS continuation = (_0nF1) effectListFetchListener4.second;
            _01ih.constructor_impl(downloadResult);
            continuation.resumeWith(downloadResult);
            return;
        }
        // A null or empty list still resumes the waiter, with a result holding null.
        DownloadResult downloadResult = new DownloadResult<>(null);
        // Unlike the success branch above, nothing is cached here.
        _03KS continuation = (_0nF1) effectListFetchListener4.second;
        _01ih.constructor_impl(downloadResult);
        continuation.resumeWith(downloadResult);
    }

    public static final void onFail$0(EffectListFetchListener4 effectListFetchListener4, ExceptionResult exceptionResult) {
        // The list error itself is discarded, and the original listener sees only the outcome of
        // the second fetchChannel call.
        ChannelFetchListener channelFetchListener = (ChannelFetchListener) effectListFetchListener4.second;
        IFetchEffectChannelListener channelListener = channelFetchListener.listener;
        // Retry the channel from cache, wrapping the original listener
        EffectChannelCacheListener cacheListener = EffectChannelCacheListener.of(channelFetchListener.channelId, channelListener);
        channelFetchListener.fetcher.fetchChannel(channelFetchListener.channelId, true, cacheListener);
    }

    /**
     * The ERROR state carries no payload and no exception detail.
     */
    public static final void onFail$1(EffectListFetchListener4 effectListFetchListener4, ExceptionResult exceptionResult) {
        ((MutableLiveData) effectListFetchListener4.first).setValue(FetchResult.of(FetchState.ERROR, null));
    }

    /**
     * The fetched list is ignored; success hands the channel response held in first to the
     * original listener.
     */
    public static final void onSuccess$0(EffectListFetchListener4 effectListFetchListener4, Object obj) {
        ((ChannelFetchListener) effectListFetchListener4.second).listener.onSuccess((EffectChannelResponse) effectListFetchListener4.first);
    }

    public static final void onSuccess$4(EffectListFetchListener4 effectListFetchListener4, Object obj) {
        List it = (List) obj;
        // Built before the null check, so both branches resume with a result that wraps the same
        // list, possibly null; only a non-null list is cached first.
        DownloadResult downloadResult = new DownloadResult<>(it);
        _03KS continuation;
        if (it != null) {
            DefaultResourceProvider.putEffects(((DefaultResourceProvider) effectListFetchListener4.first).effectCache, it);
            continuation = (_0nF1) effectListFetchListener4.second;
            _01ih.constructor_impl(downloadResult);
            continuation.resumeWith(downloadResult);
            return;
        }
        continuation = (_0nF1) effectListFetchListener4.second;
        _01ih.constructor_impl(downloadResult);
        continuation.resumeWith(downloadResult);
    }

    public static final void onFail$4(EffectListFetchListener4 effectListFetchListener4, ExceptionResult exceptionResult) {
        ArrayList list = new ArrayList<>();
        // A missing result defaults the code to -1. A missing result or message defaults the
        // message to "downloadEffectByIds failed". The payload is an empty list rather than null.
        Integer errorCode = exceptionResult != null ? exceptionResult.getErrorCode() : -1;
        String msg;
        if (exceptionResult == null || (msg = exceptionResult.getMsg()) == null) {
            msg = "downloadEffectByIds failed";
        }
        DownloadResult downloadResult = new DownloadResult<>(errorCode, msg, list);
        _03KS continuation = (_0nF1) effectListFetchListener4.second;
        _01ih.constructor_impl(downloadResult);
        continuation.resumeWith(downloadResult);
    }

    public static final void onSuccess$1(EffectListFetchListener4 effectListFetchListener4, Object obj) {
        List it = (List) obj;
        // A null or empty list, or a null first element, publishes ERROR and leaves the holder
        // unchanged.
        if (CollectionCheckKt.isNullOrEmpty(it)) {
            ((MutableLiveData) effectListFetchListener4.first).setValue(FetchResult.of(FetchState.ERROR, null));
            return;
        }
        if (ListProtector.get(it, 0) == null) {
            ((MutableLiveData) effectListFetchListener4.first).setValue(FetchResult.of(FetchState.ERROR, null));
            return;
        }
        EffectHolder holder = (EffectHolder) effectListFetchListener4.second;
        holder.effect = (Effect) ListProtector.get(it, 0);
        // The pair's first value records whether holder.effect is set; the 2 is passed along
        // unchanged.
        Pair pair = new Pair<>(holder.effect != null, 2);
        ((MutableLiveData) effectListFetchListener4.first).setValue(FetchResult.of(FetchState.SUCCESS, pair));
        Application application = ServiceLocator.application;
        // The event factory is created on the first success and reused by the same holder on later
        // ones.
        if (holder.eventFactory == null) {
            holder.eventFactory = EventFactory.create(application, null);
        }
        // Registration comes only after SUCCESS has been published.
        holder.eventFactory.register(holder.effect, new EffectDownloadCallback());
    }
}
