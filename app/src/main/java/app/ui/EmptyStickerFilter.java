package app.ui;

import kotlin.collections.EmptyList;
import java.util.List;

/**
 * Ignores the provider classes and always returns the shared EmptyList.
 */
public final class EmptyStickerFilter implements EventParamsCollector {
    public static final EmptyStickerFilter INSTANCE = new EmptyStickerFilter();

    @Override
    public final List<EventParam3> collectEventParams(List<? extends Class<? extends ExtraParamsProvider>> list) {
        return EmptyList.INSTANCE;
    }
}
