/*
 * Finishes an InstantTriggerHints load: each outcome updates the owner's cachedHints and resumes
 * the waiting call only when resumedRef shows it was not already resumed from cache.
 */
package app.ui;

import java.util.LinkedHashMap;

public final class InstantTriggerHintsCallback implements FetchCallback {
    public final _0nF1<_01Vn> continuation;
    public final _025v resumedRef;
    public final InstantTriggerHints owner;

    public InstantTriggerHintsCallback(InstantTriggerHints instantTriggerHints, _025v booleanRef, _0nDM cancellableContinuation) {
        this.owner = instantTriggerHints;
        this.resumedRef = booleanRef;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFailure(Integer num, String str) {
        // Clearing the cache makes the next load wait for the network instead of serving the
        // previous hints.
        this.owner.cachedHints = null;
        if (!this.resumedRef.element) {
            _03KS cancellableContinuation = this.continuation;
            // Failure answers with an empty map flagged false, where success passes the fetched
            // map flagged true.
            cancellableContinuation.resumeWith(_01ih.constructor_impl(new _01Vn(new LinkedHashMap(), false)));
        }
    }

    @Override
    public final void onSuccess(Object obj, boolean z) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
        this.owner.cachedHints = linkedHashMap;
        if (!this.resumedRef.element) {
            _03KS cancellableContinuation = this.continuation;
            cancellableContinuation.resumeWith(_01ih.constructor_impl(new _01Vn(linkedHashMap, true)));
        }
    }
}
