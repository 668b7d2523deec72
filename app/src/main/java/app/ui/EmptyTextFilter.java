package app.ui;

import kotlin.collections.EmptyList;
import java.util.List;

/**
 * Ignores the provider classes and always returns the shared EmptyList.
 */
public final class EmptyTextFilter implements EventParamsCollector {
    public static final EmptyTextFilter INSTANCE = new EmptyTextFilter();

    @Override
    public final List<EventParam3> collectEventParams(List<? extends Class<? extends ExtraParamsProvider>> list) {
        return EmptyList.INSTANCE;
    }
}
