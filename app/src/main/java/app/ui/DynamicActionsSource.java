/*
 * Supplies a map from string keys to per-integer lists of action objects.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface DynamicActionsSource {
    Map<String, Map<Integer, List<Object>>> getValue();
}
