/*
 * Watches a group of effect downloads and resumes one Boolean continuation with the outcome.
 * pendingEffects maps each effect to whether it has finished. onFail resumes with FALSE on any
 * failure. onSuccess marks its effect TRUE and resumes with TRUE only when no entry in the map is
 * still FALSE. onStart does nothing.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EffectRequestCallback implements EffectDownloadCallback13 {
    /**
     * Must be seeded with every expected effect mapped to FALSE, or TRUE can be sent before all
     * downloads end.
     */
    public final HashMap<Effect, Boolean> pendingEffects;
    public final Continuation<Boolean> continuation;

    @Override
    public final void onStart(Object effect) {
    }

    public EffectRequestCallback(HashMap hashMap, ContinuationHandle continuationHandle) {
        this.pendingEffects = hashMap;
        this.continuation = continuationHandle;
    }

    @Override
    public final void onFail(Object effect, Integer num, String str, Exception exception) {
        Continuation continuation = this.continuation;
        Result2.constructor_impl(Boolean.FALSE);
        continuation.resumeWith(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(Object effect) {
        final HashMap hashMap = this.pendingEffects;
        boolean z = true;
        // An effect that was not already a key is added as finished.
        hashMap.put(effect, Boolean.TRUE);
        HashMap hashMap2 = this.pendingEffects;
        Map linkedHashMap = new LinkedHashMap();
        // Keeps only the unfinished entries: with {A=true, B=false} the filtered map holds B, so
        // nothing resumes; once B is marked TRUE it is empty.
        for (Map.Entry entry : (Iterable<Map.Entry>) hashMap2.entrySet()) {
            if (!(Boolean) entry.getValue()) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        if (!linkedHashMap.isEmpty()) {
            z = false;
        }
        // z stays true only when the filtered map is empty, meaning every tracked effect has
        // succeeded.
        if (z) {
            Continuation continuation = this.continuation;
            Result2.constructor_impl(Boolean.TRUE);
            continuation.resumeWith(Boolean.TRUE);
        }
    }
}
