/*
 * Unsubscribe handle for one game-phase listener kept in KmpLetsDanceService.phaseListeners.
 * Calling unsubscribe drops every weak entry that RemoveListenerPredicate matches against the held
 * callback. It then builds a message giving the listener's hash and whether the list shrank.
 */
package app.ui;

import app.ui.lambda.RemoveListenerPredicate;

import java.util.List;

import kotlin.Unit;

public final class GamePhaseSubscription implements Unsubscribable {
    public final ThreeArgCallback<GamePhase, GamePhase, StateChangeCause, Unit> listener;

    public GamePhaseSubscription(ThreeArgCallback<? super GamePhase, ? super GamePhase, ? super StateChangeCause, Unit> threeArgCallback) {
        this.listener = (ThreeArgCallback<GamePhase, GamePhase, StateChangeCause, Unit>) threeArgCallback;
    }

    @Override
    public void unsubscribe() {
        List<WeakListenerReference<ThreeArgCallback<GamePhase, GamePhase, StateChangeCause, Unit>>> list = KmpLetsDanceService.phaseListeners;
        // The size is read before removal, so res is true only when at least one entry was
        // removed. A second unsubscribe call therefore reports false.
        int size = list.size();
        ThreeArgCallback<GamePhase, GamePhase, StateChangeCause, Unit> threeArgCallback = this.listener;
        ListUtils14.removeWhere(list, new RemoveListenerPredicate(threeArgCallback, 4), true);
        StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                        .append("subscribeToGamePhase unsubscribe, listener: ")
                        .append(this.listener.hashCode())
                        .append(", res=")
                        .append(size != list.size())
        );
    }
}
