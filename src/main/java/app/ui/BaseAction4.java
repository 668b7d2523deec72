/*
 * Base for an interactive action: the parser fills chain and renderOutput, and applyInfo copies
 * the primary action's name, params and origin. Subclasses interpret input in handleEvent and
 * notify listener.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

public abstract class BaseAction4 {

    public String actionName;
    public String origin;
    public Map<String, Object> params;
    public ActionChain chain;
    public ActionListener listener;
    public RenderOutput renderOutput;

    public final Context context;

    public abstract boolean handleEvent(Object... objArr);

    public BaseAction4(Context context) {
        this.context = context;
    }

    /**
     * Requires chain to be set first; with no primary it leaves the fields unchanged.
     */
    public final void applyInfo() {
        ActionInfo4 actionInfo = chain.primary;
        if (actionInfo == null) {
            return;
        }
        params = actionInfo.params;
        actionName = actionInfo.name;
        origin = actionInfo.origin;
    }
}
