/*
 * Adapts IFetchEffectChannelListener results to four behaviours selected by an int from 0 to 3.
 * Selectors 0 and 3 copy the first effect of getAllCategoryEffects into PosterEffectState, set its
 * sdk extra and unzip path to empty strings when there is no such effect, and then resume the
 * target. Selectors 1 and 2 drive an EffectListDownProcessor: 1 records a failure in its config,
 * and 2 retries the request. A retry uses a fresh selector-1 listener, so this class retries a
 * request at most once.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.List;

import X._01ih;
import X._03KS;
import X._0nF1;

public class EffectChannelListener3 implements IFetchEffectChannelListener {
    public final int type;
    /**
     * Holds a _03KS for selector 0, an EffectListDownProcessor for 1 and 2, or a _0nF1 for 3. A
     * mismatch makes the routine's cast throw.
     */
    public Object target;

    public EffectChannelListener3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener
    public final void onFail(ExceptionResult exceptionResult) {
        switch (this.type) {
            case 0:
                onFailFirstEffect(this, exceptionResult);
                return;
            case 1:
                onFailReport(this, exceptionResult);
                return;
            case 2:
                onFailRetry(this, exceptionResult);
                return;
            case 3:
                onFailLoaded(this, exceptionResult);
                return;
            default:
                return;
        }
    }

    public static final void onFailFirstEffect(EffectChannelListener3 listener, ExceptionResult exceptionResult) {
        _03KS continuation = (_03KS) listener.target;
        _01ih.constructor_impl(null);
        continuation.resumeWith(null);
    }

    /**
     * The long elapsed time from the processor's timer is narrowed to int for the cache state, so
     * values beyond the int range wrap. failCode is then set to 1 and onFailed fires, whether or
     * not the first block found a cache state.
     */
    public static final void onFailReport(EffectChannelListener3 listener, ExceptionResult exceptionResult) {
        ProcessorLogger.info("EffectListDownProcessor: failed = " + exceptionResult.getMsg());
        long elapsed = ((EffectListDownProcessor) listener.target).timer.elapsed();
        EffectCacheState effectCacheState = ((EffectListDownProcessor) listener.target).config.cacheState;
        if (effectCacheState != null) {
            effectCacheState.duration = (int) elapsed;
            effectCacheState.errorMessage = exceptionResult.getMsg();
        }
        EffectProcessorConfig config = ((EffectListDownProcessor) listener.target).config;
        EffectCacheState state = config.cacheState;
        if (state != null) {
            state.failCode = 1;
        }
        ProcessorStateListener stateListener = config.stateListener;
        if (stateListener != null) {
            stateListener.onFailed();
        }
    }

    /**
     * Retries the same channelRequest once with a selector-1 listener, so a second failure is
     * reported rather than retried again.
     */
    public static final void onFailRetry(EffectChannelListener3 listener, ExceptionResult exceptionResult) {
        EffectListDownProcessor effectListDownProcessor = (EffectListDownProcessor) listener.target;
        effectListDownProcessor.config.fetcher.fetch(effectListDownProcessor.channelRequest, new EffectChannelListener3(effectListDownProcessor, 1));
    }

    /**
     * Resumes with FALSE only while the _0nF1 target reports isActive; a callback that arrives
     * after that is dropped.
     */
    public static final void onFailLoaded(EffectChannelListener3 listener, ExceptionResult exceptionResult) {
        if (((_0nF1) listener.target).isActive()) {
            _03KS continuation = (_0nF1) listener.target;
            Boolean result = Boolean.FALSE;
            _01ih.constructor_impl(result);
            continuation.resumeWith(result);
        }
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                onSuccessFirstEffect(this, obj);
                return;
            case 1:
                onSuccessReport(this, obj);
                return;
            case 2:
                onSuccessRetry(this, obj);
                return;
            case 3:
                onSuccessLoaded(this, obj);
                return;
            default:
                return;
        }
    }

    public static final void onSuccessFirstEffect(EffectChannelListener3 listener, Object obj) {
        EffectChannelResponse effectChannelResponse = (EffectChannelResponse) obj;
        List<Effect> allCategoryEffects;
        Effect effect;
        // getOrNull(0, ...) yields null for an empty list. A null response, a null category list
        // and an empty one all clear the poster state and resume with null.
        if (effectChannelResponse != null && (allCategoryEffects = effectChannelResponse.getAllCategoryEffects()) != null) {
            effect = (Effect) ListUtils10.getOrNull(0, allCategoryEffects);
            if (effect != null) {
                PosterEffectState.setSdkExtra(effect.getSdkExtra());
                PosterEffectState.setUnzipPath(effect.getUnzipPath());
            } else {
                PosterEffectState.setSdkExtra("");
                PosterEffectState.setUnzipPath("");
            }
        } else {
            effect = null;
            PosterEffectState.setSdkExtra("");
            PosterEffectState.setUnzipPath("");
        }
        _03KS continuation = (_03KS) listener.target;
        _01ih.constructor_impl(effect);
        continuation.resumeWith(effect);
    }

    /**
     * Ignores the return value of handleResponse; selector 2 uses that value to decide whether to
     * retry.
     */
    public static final void onSuccessReport(EffectChannelListener3 listener, Object obj) {
        EffectChannelResponse effectChannelResponse = (EffectChannelResponse) obj;
        ((EffectListDownProcessor) listener.target).handleResponse(effectChannelResponse);
    }

    /**
     * A true result from handleResponse ends the flow. False triggers the same single retry as
     * onFailRetry.
     */
    public static final void onSuccessRetry(EffectChannelListener3 listener, Object obj) {
        EffectChannelResponse effectChannelResponse = (EffectChannelResponse) obj;
        if (((EffectListDownProcessor) listener.target).handleResponse(effectChannelResponse)) {
            return;
        }
        EffectListDownProcessor effectListDownProcessor = (EffectListDownProcessor) listener.target;
        effectListDownProcessor.config.fetcher.fetch(effectListDownProcessor.channelRequest, new EffectChannelListener3(effectListDownProcessor, 1));
    }

    /**
     * Updates the poster state the same way as selector 0, but resumes with TRUE instead of the
     * effect, and only while the target is active. The state is written even when the target is no
     * longer active.
     */
    public static final void onSuccessLoaded(EffectChannelListener3 listener, Object obj) {
        EffectChannelResponse effectChannelResponse = (EffectChannelResponse) obj;
        List<Effect> allCategoryEffects;
        Effect effect;
        if (effectChannelResponse != null && (allCategoryEffects = effectChannelResponse.getAllCategoryEffects()) != null
                && (effect = (Effect) ListUtils10.getOrNull(0, allCategoryEffects)) != null) {
            PosterEffectState.setSdkExtra(effect.getSdkExtra());
            PosterEffectState.setUnzipPath(effect.getUnzipPath());
        } else {
            PosterEffectState.setSdkExtra("");
            PosterEffectState.setUnzipPath("");
        }
        if (((_0nF1) listener.target).isActive()) {
            _03KS continuation = (_0nF1) listener.target;
            Boolean result = Boolean.TRUE;
            _01ih.constructor_impl(result);
            continuation.resumeWith(result);
        }
    }
}
