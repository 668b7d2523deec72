/*
 * Deferred action that tells resource-ready waiters about one GameEffectType, held in the field
 * named phase. It walks KmpLetsDanceService.resourceReadyWaiters and, for each pair whose weak
 * listener is still alive and whose set contains that type, invokes the callback with the type,
 * the sourceId and the listener. After the walk, it prunes the waiter list with
 * IndexedPredicate(2) and returns Unit.
 */
package app.ui;

import app.ui.lambda.IndexedPredicate;

import java.util.Iterator;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhaseNotifyAction implements Function0 {
    public final GameEffectType phase;
    public final ThreeArgCallback callback;
    public final Long sourceId;

    public PhaseNotifyAction(GameEffectType gameEffectType, ThreeArgCallback threeArgCallback, Long l) {
        this.phase = gameEffectType;
        this.callback = threeArgCallback;
        this.sourceId = l;
    }

    @Override
    public final Object invoke() {
        GameEffectType gameEffectType = this.phase;
        ThreeArgCallback threeArgCallback = this.callback;
        Long l = this.sourceId;
        Iterator it = KmpLetsDanceService.resourceReadyWaiters.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair)it.next();
            WeakListenerReference weakListenerReference = (WeakListenerReference)pair.component1();
            Set set = (Set)pair.component2();
            ResourceDownloadCallback listener = (ResourceDownloadCallback)weakListenerReference.get();
            // A cleared weak reference yields null and is skipped. The set check limits calls to
            // waiters registered for this effect type.
            if (listener != null && set.contains(gameEffectType)) {
                threeArgCallback.invoke(gameEffectType, l, listener);
            }
        }
        ListUtils14.removeWhere(KmpLetsDanceService.resourceReadyWaiters, new IndexedPredicate(2), true);
        return Unit.INSTANCE;
    }
}
