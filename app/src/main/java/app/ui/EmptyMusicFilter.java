package app.ui;

import kotlin.collections.EmptyList;
import java.util.List;

/**
 * Ignores the provider classes and always returns the shared EmptyList.
 */
public final class EmptyMusicFilter implements EventParamsCollector {
    public static final EmptyMusicFilter INSTANCE = new EmptyMusicFilter();

    @Override
    public final List<EventParam3> collectEventParams(List<? extends Class<? extends ExtraParamsProvider>> list) {
        return EmptyList.INSTANCE;
    }
}
