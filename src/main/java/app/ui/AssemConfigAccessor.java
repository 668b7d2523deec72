/*
 * Reads typed entries out of a UIAssem's config extras by fixed keys.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;

import kotlin.jvm.functions.Function2;

public final class AssemConfigAccessor {

    public static MarkerInterface6 getAction(UIAssem uIAssem) {
        return (MarkerInterface6) uIAssem.getConfig().extras.get("ACTION");
    }

    public static ValueState getUiState(UIAssem uIAssem) {
        return (ValueState) uIAssem.getConfig().extras.get("UI_STATE");
    }

    public static Function2 getViewConfig(UIAssem uIAssem) {
        Object obj = uIAssem.getConfig().extras.get("VIEW_CONFIG");
        // Returns the stored value only when MapUtils7 reports it as a function of two arguments,
        // and returns null otherwise.
        if (MapUtils7.isFunctionOfArity(2, obj)) {
            return (Function2) obj;
        }
        return null;
    }
}
