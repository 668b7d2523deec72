/*
 * Collects no event parameters: one shared instance ignores the requested types and always returns
 * Kotlin's shared empty list.
 */
package app.ui;

import kotlin.collections.EmptyList;
import java.util.List;

public final class EmptyEventParamsCollector implements EventParamsCollector {
    public static final EmptyEventParamsCollector INSTANCE = new EmptyEventParamsCollector();

    @Override
    public final List<EventParam3> collectEventParams(List<? extends Class<? extends ExtraParamsProvider>> list) {
        return EmptyList.INSTANCE;
    }
}
