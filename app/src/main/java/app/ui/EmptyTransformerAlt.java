/*
 * Supplies a second shared singleton EventParamsCollector that also ignores its provider classes
 * and returns an empty list.
 */
package app.ui;

import kotlin.collections.EmptyList;
import java.util.List;

public final class EmptyTransformerAlt implements EventParamsCollector {
    @Override
    public final List<EventParam3> collectEventParams(List<? extends Class<? extends ExtraParamsProvider>> list) {
        return EmptyList.INSTANCE;
    }

    public static final EmptyTransformerAlt INSTANCE = new EmptyTransformerAlt();
}
