/*
 * Converts loosely typed map or list data into MynaRenderNode values. It works in mutual recursion
 * with EventHandlers.asActionValue, which sends nested maps and lists back here. A map becomes a
 * node holding a copy of all its entries plus the convertible items of its "actions" list. A list
 * becomes a node of its convertible items.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ActionFactory {
    public static MynaRenderNode fromMap(Map map) {
        if (map == null) {
            return null;
        } else {
            // A null map yields null; otherwise the entries are copied and the flag is read from
            // the map rather than forced to false.
            return fromMapWithFlag(new LinkedHashMap(map), false);
        }
    }

    public static MynaRenderNode fromMapWithFlag(Map raw, boolean validate) {
        LinkedHashMap extendedProperties = new LinkedHashMap(raw);
        Object actionsValue = raw.get("actions");
        List actions;
        // A missing or non-list "actions" value leaves actions null, while a list whose items all
        // fail to convert gives an empty list.
        if (actionsValue instanceof List) {
            List actionList = (List) actionsValue;
            ArrayList lst = null;
            if (actionList != null) {
                lst = new ArrayList();
                Iterator iterator = actionList.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    ActionNode actionValue = EventHandlers.asActionValue(item);
                    if (actionValue != null) {
                        lst.add(actionValue);
                    }
                }
            }
            actions = lst;
        } else {
            actions = null;
        }
        boolean isEmpty = validate ? false : PlaceholderUtils.readBooleanFlag(0, raw);
        return new MynaRenderNode(isEmpty, actions, extendedProperties);
    }

    public static MynaRenderNode fromList(List list) {
        if (list == null) {
            return null;
        } else {
            ArrayList result = new ArrayList();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                ActionNode actionValue = EventHandlers.asActionValue(item);
                if (actionValue != null) {
                    result.add(actionValue);
                }
            }
            // An empty result, for example from a list holding only strings or nulls, yields null
            // rather than an empty node.
            if (result.isEmpty()) {
                return null;
            }
            return new MynaRenderNode(result, null, 5);
        }
    }
}
