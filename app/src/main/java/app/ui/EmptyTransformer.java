/*
 * Supplies a shared singleton EventParamsCollector that ignores the provider classes it is given
 * and returns an empty list.
 */
package app.ui;

import kotlin.collections.EmptyList;
import java.util.List;

public final class EmptyTransformer implements EventParamsCollector {
    @Override
    public final List<EventParam3> collectEventParams(List<? extends Class<? extends ExtraParamsProvider>> list) {
        return EmptyList.INSTANCE;
    }

    public static final EmptyTransformer INSTANCE = new EmptyTransformer();
}
