/*
 * Unsubscribe handle for a ResourceDownloadCallback registered in
 * KmpLetsDanceService.resourceReadyWaiters. Calling unsubscribe removes every pair whose weak
 * reference RemoveListenerPredicate matches to this listener.
 */
package app.ui;

import app.ui.lambda.RemoveListenerPredicate;

import java.util.List;
import java.util.Set;

import kotlin.Pair;

public final class ResourceListenerSubscription implements Unsubscribable {
    public final ResourceDownloadCallback listener;

    public ResourceListenerSubscription(ResourceDownloadCallback callback) {
        this.listener = callback;
    }

    @Override
    public void unsubscribe() {
        List<Pair<WeakListenerReference<ResourceDownloadCallback>, Set<GameEffectType>>> list = KmpLetsDanceService.resourceReadyWaiters;
        // The size captured beforehand makes changed true only if at least one pair was removed; a
        // repeated call reports false.
        int size = list.size();
        ResourceDownloadCallback callback = this.listener;
        ListUtils14.removeWhere(list, new RemoveListenerPredicate(callback, 2), true);
        StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                        .append("unsubscribe resource listener: ")
                        .append(this.listener.hashCode())
                        .append(", changed=")
                        .append(size != list.size())
        );
    }
}
