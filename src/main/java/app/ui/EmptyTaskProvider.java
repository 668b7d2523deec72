/*
 * Parameter collector that ignores the requested provider classes and always returns an empty
 * list; a single shared instance is exposed.
 */
package app.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyTaskProvider implements EventParamsCollector {
    public static final EmptyTaskProvider INSTANCE = new EmptyTaskProvider();

    @Override
    public final List<EventParam> collectEventParams(List<? extends Class<? extends ExtraParamsProvider>> list) {
        return CollectionsKt.emptyList();
    }
}
