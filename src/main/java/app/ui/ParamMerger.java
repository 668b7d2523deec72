/*
 * Copies a view's parameters into an event. Map values are spread into the event, plain values are
 * added with nulls skipped, and placeholder values are resolved by walking up the ancestor chain.
 */
package app.ui;

import java.util.Map;

public final class ParamMerger {

    @SuppressWarnings({"ConstantConditions", "unchecked"})
    public static void mergeParams(ParamsEvent event, Map<String, Object> viewParams, ViewTreeNode view) {
        for (Map.Entry<String, Object> entry : viewParams.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Map) {
                Map<String, Object> map = (Map<String, Object>) value;
                if (map != null) {
                    event.values.putAll(map);
                }
            } else if (value instanceof PlaceholderValue) {
                // A placeholder takes the first concrete value found among the ancestors
                ViewTreeNode current = view != null ? view.parent : null;
                // The search starts at the parent, not the view itself; a null view leaves the
                // placeholder unresolved and adds nothing.
                while (current != null) {
                    Object resolved = current.data.params.values.get(key);
                    if (resolved instanceof PlaceholderValue) {
                        current = current.parent;
                        continue;
                    }
                    // A missing key also stops the search. For example, a parent holding a
                    // placeholder and a grandparent holding 5 give key → 5, but a parent without
                    // the key gives nothing.
                    if (resolved != null) {
                        // A resolved map is spread into the event rather than stored under the
                        // key.
                        if (resolved instanceof Map) {
                            Map<String, Object> resolvedMap = (Map<String, Object>) resolved;
                            if (resolvedMap != null) {
                                event.values.putAll(resolvedMap);
                            }
                        } else {
                            event.putParam(key, resolved);
                        }
                    }
                    break;
                }
            } else {
                event.putParam(key, value);
            }
        }
    }
}
