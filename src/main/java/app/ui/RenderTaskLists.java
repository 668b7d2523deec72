/*
 * Groups render configs into required, optional and deferred lists, and maps a string key to an
 * engine type paired with a flag. The lists accept duplicates, and the map keeps insertion order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class RenderTaskLists {
    public final List<BaseRenderConfig> requiredTasks = new ArrayList<>();

    public final List<BaseRenderConfig> optionalTasks = new ArrayList<>();

    public final List<BaseRenderConfig> deferredTasks = new ArrayList<>();

    public final Map<String, Pair<RenderEngineType, Boolean>> engineStates = new LinkedHashMap<>();
}
