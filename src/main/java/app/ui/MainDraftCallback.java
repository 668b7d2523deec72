/*
 * Handles the lookup result for the main draft effect: it records on the caller's ResultCallback55
 * whether the result came from cache, reports a null effect as failure -1 with an empty message,
 * and otherwise starts downloading the effect with a DraftDownloadCallback that finishes the
 * chain.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class MainDraftCallback implements FetchCallback6 {
    public final ResultCallback55 callback;
    public final long startTime;

    public MainDraftCallback(ResultCallback55 callback, long startTime) {
        this.callback = callback;
        this.startTime = startTime;
    }

    @Override
    public final void onSuccess(Object fetchedEffect, boolean fromCacheUsed) {
        Effect effect = (Effect) fetchedEffect;
        // Set before the null check, so the cache flag is recorded even when the fetch yields no
        // effect.
        this.callback.cached = Boolean.valueOf(fromCacheUsed);
        if (effect == null) {
            AppLog3.info("MainResImpl", "onFail, empty effect");
            this.callback.onFail(-1, "");
            return;
        }
        AppLog3.info("MainResImpl", "onSuccess, cost: " + (System.currentTimeMillis() - this.startTime));
        EffectManagerProvider.getEffectManager().downloadEffect(effect, new DraftDownloadCallback(this.callback, this.startTime));
    }

    @Override
    public final void onFail(Integer errorCode, String errorMsg) {
        AppLog3.info("MainResImpl", "onFail, code " + errorCode + ", msg " + errorMsg);
        this.callback.onFail(errorCode, errorMsg);
    }
}
