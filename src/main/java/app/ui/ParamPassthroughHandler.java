/*
 * Stores every parsed parameter under its own key in the page structure's NATIVE scope, then
 * succeeds. parse accepts any map, including null, unchanged.
 */
package app.ui;

import java.util.Map;

public final class ParamPassthroughHandler extends ActionHandler13<Map<String, ? extends Object>> {
    public final PageStructure valueProvider;

    public ParamPassthroughHandler(PageStructure pageStructure) {
        this.valueProvider = pageStructure;
    }

    @Override
    public final void execute(ActionInvocation actionInvocation, Object obj) {
        Map<String, ? extends Object> map = (Map) obj;
        // A null map stores nothing but still completes the invocation as a success.
        if ((map != null ? map : null) != null) {
            for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                this.valueProvider.setValue(entry.getKey(), entry.getValue(), StorageScope.NATIVE, MapUtils5.emptyMap());
            }
        }
        actionInvocation.succeed(null);
    }

    @Override
    public final CheckResult9<Map<String, ? extends Object>> parse(Map<String, ? extends Object> map) {
        return new CheckResult9<>(true, map);
    }
}
