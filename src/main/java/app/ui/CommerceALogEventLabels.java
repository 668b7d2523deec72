/*
 * Lazy-value loader that derives the set of labels from the shared commerce log config's low-level
 * events, reading the config through the holder's lazy value rather than querying the provider.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.experiment.CommerceALogConfig;
import com.ss.android.ugc.aweme.commercialize.experiment.CommerceALogEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class CommerceALogEventLabels extends Lambda implements Function0<Set<String>> {

    public CommerceALogEventLabels() {
        super(0);
    }

    @Override
    public Set<String> invoke() {
        List<CommerceALogEvent> lowLevelEvents = ((CommerceALogConfig) CommerceALogHolder.commerceALogLazy.getValue()).lowLevelEvents;
        // The result list is presized from lowLevelEvents, with 10 as the size the helper falls
        // back to.
        int capacity = CollectionSizeHelper.collectionSizeOrDefault(lowLevelEvents, 10);
        List<String> result = new ArrayList<>(capacity);

        Iterator<CommerceALogEvent> iterator = lowLevelEvents.iterator();
        while (iterator.hasNext()) {
            CommerceALogEvent event = iterator.next();
            result.add(event.label);
        }
        // Duplicate labels collapse into one set entry, and an empty event list gives an empty
        // set.
        return CollectionUtils.toSet(result);
    }
}
