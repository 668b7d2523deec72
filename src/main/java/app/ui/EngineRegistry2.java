/*
 * Holds a concurrent map from a string key to lists of StrategyRunTaskInfo.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class EngineRegistry2 {

    public final ConcurrentHashMap<String, List<StrategyRunTaskInfo>> engineGroups = new ConcurrentHashMap<>();
}
