/*
 * Conflict result for a component conflict, always unmatched and with code 1.
 */
package app.ui;

import java.util.Map;

public final class ComponentConflictResult extends ConflictResult {
    public final int component;

    @Override
    public final String getMessage() {
        String name;
        int componentType = this.component;
        Map<String, String> map = NotifyConflictControl.getTypeNameMapping().component;
        // Looks up the name under the component's decimal string, e.g. component 5 uses key "5"; a
        // missing map or key gives an empty string.
        return (map == null || (name = map.get(String.valueOf(componentType))) == null) ? "" : name;
    }

    public ComponentConflictResult(int type, int component) {
        super(false, type, 1);
        this.component = component;
    }
}
