/*
 * Adapts IFetchEffectListener callbacks to six behaviours chosen by an int selector from 0 to 5.
 * Each of onStart, onSuccess and onFail switches on the selector and delegates to a static
 * routine, and other selectors are ignored. Selectors 0, 1, 2 and 5 treat the target as a _03KS
 * and pass it a value through resumeWith, after calling _01ih.constructor_impl on that same value.
 * Selectors 3 and 4 treat the target as a nullable EffectFetchCallback that receives the effect
 * id, the effect and an error. Selector 4 also stores fetched effects in EffectCacheManager's
 * memory cache and keva store.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._01ih;
import X._03KS;

public class EffectCallback2 implements IFetchEffectListener {
    public final int type;
    /**
     * Untyped, but its runtime type must match the selector: a _03KS for 0, 1, 2 and 5, or an
     * EffectFetchCallback or null for 3 and 4. A mismatch makes the routines' casts throw.
     */
    public Object target;

    public EffectCallback2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
    public final void onStart(Effect effect) {
        // Only selector 4 does anything on start; the other start routines are empty.
        switch (this.type) {
            case 0:
                onStartWithErrorCode(this, effect);
                return;
            case 1:
                onStartWithException(this, effect);
                return;
            case 2:
                onStartCelePosterWarn(this, effect);
                return;
            case 3:
                onStartLastEffect(this, effect);
                return;
            case 4:
                onStartNetworkCache(this, effect);
                return;
            case 5:
                onStartCelePosterInfo(this, effect);
                return;
            default:
                return;
        }
    }

    public static final void onStartWithErrorCode(EffectCallback2 callback, Effect effect) {
    }

    public static final void onStartWithException(EffectCallback2 callback, Effect effect) {
    }

    public static final void onStartCelePosterWarn(EffectCallback2 callback, Effect effect) {
    }

    public static final void onStartLastEffect(EffectCallback2 callback, Effect effect) {
    }

    public static final void onStartNetworkCache(EffectCallback2 callback, Effect effect) {
        // The id is read only when effect is non-null, so a null effect logs the text null.
        Logger6.info(EffectCacheLogTag.TAG, StringBuilderUtils.build(StringBuilderUtils.obtain().append("Network download started for effectId: ")
                .append(effect != null ? effect.getEffectId() : null)));
    }

    public static final void onStartCelePosterInfo(EffectCallback2 callback, Effect effect) {
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                onSuccessWithErrorCode(this, obj);
                return;
            case 1:
                onSuccessWithException(this, obj);
                return;
            case 2:
                onSuccessCelePosterWarn(this, obj);
                return;
            case 3:
                onSuccessLastEffect(this, obj);
                return;
            case 4:
                onSuccessNetworkCache(this, obj);
                return;
            case 5:
                onSuccessCelePosterInfo(this, obj);
                return;
            default:
                return;
        }
    }

    /**
     * Wraps the fetched effect, which may be null, in an EffectResult with false as its second
     * argument. It resumes the target with that wrapper, not with the bare effect.
     */
    public static final void onSuccessWithErrorCode(EffectCallback2 callback, Object obj) {
        Effect effect = (Effect) obj;
        _03KS continuation = (_03KS) callback.target;
        EffectResult effectResult = new EffectResult(effect, false);
        _01ih.constructor_impl(effectResult);
        continuation.resumeWith(effectResult);
    }

    /**
     * Same success path as selector 0; the two selectors differ only in how onFail builds its
     * Failure6.
     */
    public static final void onSuccessWithException(EffectCallback2 callback, Object obj) {
        Effect effect = (Effect) obj;
        _03KS continuation = (_03KS) callback.target;
        EffectResult effectResult = new EffectResult(effect, false);
        _01ih.constructor_impl(effectResult);
        continuation.resumeWith(effectResult);
    }

    /**
     * Logs the response and then resumes with the raw response object. Unlike selectors 0 and 1,
     * there is no EffectResult wrapper.
     */
    public static final void onSuccessCelePosterWarn(EffectCallback2 callback, Object obj) {
        Logger6.info(CeleTemplateTag.TAG, StringBuilderUtils.build(StringBuilderUtils.obtain().append("CelePoster, on fetch effect success: response = ").append(obj)));
        _03KS continuation = (_03KS) callback.target;
        _01ih.constructor_impl(obj);
        continuation.resumeWith(obj);
    }

    /**
     * Writes the effect to the static EffectCacheManager.lastEffect before the callback runs. The
     * write happens even when the target is null and no callback is made.
     */
    public static final void onSuccessLastEffect(EffectCallback2 callback, Object obj) {
        Effect effect = (Effect) obj;
        EffectCacheManager.lastEffect = effect;
        EffectFetchCallback fetchCallback = (EffectFetchCallback) callback.target;
        if (fetchCallback != null) {
            fetchCallback.invoke(effect != null ? effect.getEffectId() : null, effect, null);
        }
    }

    /**
     * A null effect skips both caches but still reaches the summary log and the callback, which
     * then gets a null id and a null effect.
     */
    public static final void onSuccessNetworkCache(EffectCallback2 callback, Object obj) {
        Effect effect = (Effect) obj;
        if (effect != null) {
            EffectCacheLogTag tag = EffectCacheLogTag.TAG;
            Logger6.info(tag, StringBuilderUtils.build(StringBuilderUtils.obtain().append("Network download success for effectId: ")
                    .append(effect.getEffectId())));
            EffectCacheManager.memoryCache.put(effect.getEffectId(), effect);
            Logger6.info(tag, StringBuilderUtils.build(StringBuilderUtils.obtain().append("Saving effect to Keva and memory cache for effectId: ")
                    .append(effect.getEffectId())));
            // Serialises the effect with EffectCacheManager.gson and stores the JSON string keyed
            // by effect id, the same key used for the memory cache.
            String json = GsonProtectorUtils.toJson(EffectCacheManager.gson, effect);
            ((Keva) EffectCacheManager.keva.getValue()).storeString(effect.getEffectId(), json);
            EffectCacheManager.memoryCache.put(effect.getEffectId(), effect);
        }
        // Each field is null-guarded separately. isDownloaded is boxed, so a missing effect prints
        // null rather than false.
        Logger6.info(EffectCacheLogTag.TAG, StringBuilderUtils.build(StringBuilderUtils.obtain().append("onSuccess cacheEffect path ")
                .append(effect != null ? effect.getUnzipPath() : null).append(" id")
                .append(effect != null ? effect.getId() : null).append(" isdwld ")
                .append(effect != null ? Boolean.valueOf(effect.isDownloaded()) : null)));
        // Passes null as the third argument; the onFail routines pass the exception in that slot
        // instead.
        EffectFetchCallback fetchCallback = (EffectFetchCallback) callback.target;
        if (fetchCallback != null) {
            fetchCallback.invoke(effect != null ? effect.getEffectId() : null, effect, null);
        }
    }

    public static final void onSuccessCelePosterInfo(EffectCallback2 callback, Object obj) {
        Logger6.info(CeleTemplateTag.TAG, StringBuilderUtils.build(StringBuilderUtils.obtain().append("CelePoster, on fetch effect success: response = ").append(obj)));
        _03KS continuation = (_03KS) callback.target;
        _01ih.constructor_impl(obj);
        continuation.resumeWith(obj);
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
    public final void onFail(Effect effect, ExceptionResult exceptionResult) {
        switch (this.type) {
            case 0:
                onFailWithErrorCode(this, effect, exceptionResult);
                return;
            case 1:
                onFailWithException(this, effect, exceptionResult);
                return;
            case 2:
                onFailCelePosterWarn(this, effect, exceptionResult);
                return;
            case 3:
                onFailLastEffect(this, effect, exceptionResult);
                return;
            case 4:
                onFailNetworkCache(this, effect, exceptionResult);
                return;
            case 5:
                onFailCelePosterInfo(this, effect, exceptionResult);
                return;
            default:
                return;
        }
    }

    /**
     * Carries both the SDK error code and the exception into Failure6. It expects a non-null
     * exceptionResult, since it is dereferenced before the target is resumed.
     */
    public static final void onFailWithErrorCode(EffectCallback2 callback, Effect effect, ExceptionResult exceptionResult) {
        _03KS continuation = (_03KS) callback.target;
        Failure6 failure6 = new Failure6("fetchEffect onFail", exceptionResult.getErrorCode(), exceptionResult.getException());
        _01ih.constructor_impl(failure6);
        continuation.resumeWith(failure6);
    }

    /**
     * Builds Failure6 from the exception alone, with the constant 2 in place of the SDK error
     * code.
     */
    public static final void onFailWithException(EffectCallback2 callback, Effect effect, ExceptionResult exceptionResult) {
        _03KS continuation = (_03KS) callback.target;
        Failure6 failure6 = new Failure6("fetchEffect onFail", exceptionResult.getException(), 2);
        _01ih.constructor_impl(failure6);
        continuation.resumeWith(failure6);
    }

    /**
     * Reports failure by resuming with null rather than an error value, so a failure and a null
     * success response resume with the same value. This routine logs at warn level, while selector
     * 5 logs the same text at info.
     */
    public static final void onFailCelePosterWarn(EffectCallback2 callback, Effect effect, ExceptionResult exceptionResult) {
        Logger6.warn(CeleTemplateTag.TAG, "CelePoster, on fetch effect fail, e = " + exceptionResult + ' ');
        _03KS continuation = (_03KS) callback.target;
        _01ih.constructor_impl(null);
        continuation.resumeWith(null);
    }

    /**
     * Leaves lastEffect untouched. It passes a null effect and the exception, with the id taken
     * from the effect argument when that is present.
     */
    public static final void onFailLastEffect(EffectCallback2 callback, Effect effect, ExceptionResult exceptionResult) {
        EffectFetchCallback fetchCallback = (EffectFetchCallback) callback.target;
        if (fetchCallback != null) {
            fetchCallback.invoke(effect != null ? effect.getEffectId() : null, null, exceptionResult.getException());
        }
    }

    /**
     * Logs the exception at error level, then reports it to the callback the same way selector 3
     * does.
     */
    public static final void onFailNetworkCache(EffectCallback2 callback, Effect effect, ExceptionResult exceptionResult) {
        Logger6.error(EffectCacheLogTag.TAG, StringBuilderUtils.build(StringBuilderUtils.obtain().append("Network download failed for effectId: ")
                .append(effect != null ? effect.getEffectId() : null)), exceptionResult.getException());
        EffectFetchCallback fetchCallback = (EffectFetchCallback) callback.target;
        if (fetchCallback != null) {
            fetchCallback.invoke(effect != null ? effect.getEffectId() : null, null, exceptionResult.getException());
        }
    }

    public static final void onFailCelePosterInfo(EffectCallback2 callback, Effect effect, ExceptionResult exceptionResult) {
        Logger6.info(CeleTemplateTag.TAG, "CelePoster, on fetch effect fail, e = " + exceptionResult + ' ');
        _03KS continuation = (_03KS) callback.target;
        _01ih.constructor_impl(null);
        continuation.resumeWith(null);
    }
}
