/*
 * Global static map from action type to callback, kept in insertion order by LinkedHashMap.
 */
package app.ui;

import com.tiktok.strategycenterengine.action.IPSPActionCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActionCallbackRegistry {
    public static final Map<CaiActionType, IPSPActionCallBack> callbacks = new LinkedHashMap();
}
