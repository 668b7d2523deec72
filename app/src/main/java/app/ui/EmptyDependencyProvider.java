/*
 * Implements EventParamsCollector by ignoring the requested parameter types and answering every
 * call with an empty list.
 */
package app.ui;

import kotlin.collections.EmptyList;
import java.util.List;

/**
 * 始终返回空列表的事件参数收集器
 */
public final class EmptyDependencyProvider implements EventParamsCollector {
    
    public static final EmptyDependencyProvider INSTANCE = new EmptyDependencyProvider();
    
    @Override
    public final List<EventParam3> collectEventParams(
            List<? extends Class<? extends ExtraParamsProvider>> paramTypes) {
        // Returns Kotlin's shared empty-list singleton, so no new list is allocated per call.
        return EmptyList.INSTANCE;
    }
}
