/*
 * Holds mutable purchase details shared by several subclasses: an insertion-ordered extras map,
 * text fields that start empty, counters, and goal fields that start as null.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public class BasePurchaseInfo {
    public final Map<String, String> extras = new LinkedHashMap();
    public String subtitle = "";
    public OrderStatus5 mode = OrderStatus5.UNDEFINED;
    public String title = "";
    public int type;
    public String footer = "";
    public int count;
    public int level;
    public Integer goalId = null;
    public String goalName = null;
}
