/*
 * Keeps ActionItems for a View in an insertion-ordered map keyed by string; resolve runs the
 * matching item first, then lets the subclass produce the ResolvedAction.
 */
package app.ui;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ActionRegistry {
    public final View view;
    public final Map<String, ActionItem> actionItems;

    public ActionRegistry(View view, ActionRegistryConfig config) {
        this.view = view;
        this.actionItems = new LinkedHashMap<>();
    }

    public abstract ResolvedAction resolveInternal(String actionKey);

    public final ResolvedAction resolve(String actionKey) {
        ActionItem actionItem = actionItems.get(actionKey);
        // The item runs only if it is registered and active; its ActionResult is dropped, and
        // resolveInternal is called either way.
        if (actionItem != null && actionItem.isActive()) {
            actionItem.execute();
        }
        return resolveInternal(actionKey);
    }
}
