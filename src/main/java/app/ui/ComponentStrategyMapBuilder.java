/*
 * Builds one lookup of component strategies keyed by tag. It merges five lazily supplied lists,
 * taken in order from the panel downgrade, cell downgrade, cell strategy, general downgrade and
 * panel strategy holders.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.ComponentStrategy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ComponentStrategyMapBuilder extends LambdaBase implements Function0 {
    public final Object invoke() {
        List cellStrategies = (List) PanelDowngradeHolder.componentsLazy.getValue();
        List downgrade = (List) CellDowngradeHolder.componentsLazy.getValue();
        List fourPart = (List)  CellStrategiesHolder.cellStrategiesLazy.getValue();
        List panelStrategies = (List) DowngradeHolder.componentsLazy.getValue();
        List commentPanels = (List) PanelStrategiesHolder.panelStrategiesLazy.getValue();
        List flattenedStrategies = CollectionUtils.flatten(ListUtils9.asList(cellStrategies,downgrade, fourPart, panelStrategies, commentPanels));

        // The map is sized from the flattened list's count, with a floor of 16.
        int capacity = MapUtils4.mapCapacity(CollectionUtils.collectionSizeOrDefault(flattenedStrategies, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        Map<Object, Object> result = new LinkedHashMap<>(capacity);
        for (Object item : (ArrayList) flattenedStrategies) {
            Object key = ((ComponentStrategy) item).tag;
            Object value = item;
            // When two strategies share a tag, the later list's entry replaces the value, while
            // the key keeps its first insertion position.
            result.put(key, value);
        }
        return result;
    }

    public ComponentStrategyMapBuilder() {
        super(0);
    }
}
