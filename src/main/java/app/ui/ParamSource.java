/*
 * A source of parameter values looked up by key, by group name, or by node and event name.
 */
package app.ui;

import java.util.Map;

public interface ParamSource {
    public Object getValue(String key);
    public Map<String, Object> getGroupParams(String groupName);
    public Object getNodeParam(ComponentEvent3 node, String eventName);
}
