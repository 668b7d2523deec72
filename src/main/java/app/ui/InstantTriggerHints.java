/*
 * Loads the hints for the fixed ame_trigger_instant channel as a suspending call: it answers from
 * cachedHints when present, yet always starts a channel fetch through EffectHintMapper, whose
 * callback refreshes the cache and resumes the caller only if the cache did not already.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.EffectHint;

import java.util.LinkedHashMap;

public final class InstantTriggerHints implements StateLoader {
    public LinkedHashMap<String, EffectHint> cachedHints;
    public final String channel;

    public InstantTriggerHints() {
        EffectPlatformConfigHolder.getConfigProvider().getConfig();
        this.channel = "ame_trigger_instant";
    }

    @Override
    public final Object load(_03KS<? super _01Vn> continuation) {
        _0nDM cancellableContinuationImpl = new _0nDM<>(1, _0nBi.LIZLLL(continuation));
        cancellableContinuationImpl.LJIL();
        // resumedRef is shared with the callback so the caller is resumed at most once.
        _025v resumedRef = new _025v();
        // Serve cached hints at once, the fetch below only refreshes the cache then
        LinkedHashMap<String, EffectHint> linkedHashMap = this.cachedHints;
        if (linkedHashMap != null) {
            resumedRef.element = true;
            cancellableContinuationImpl.resumeWith(_01ih.constructor_impl(new _01Vn(linkedHashMap, true)));
        }
        EffectManagerProvider.getEffectManager().fetchChannel(this.channel, new EffectHintMapper(), new InstantTriggerHintsCallback(this, resumedRef, cancellableContinuationImpl));
        Object result = cancellableContinuationImpl.LJIJ();
        if (result == _07td.LJFF()) {
            _05Nw.LIZJ(continuation);
        }
        return result;
    }
}
