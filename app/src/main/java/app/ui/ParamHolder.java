/*
 * Mutable holder of public string fields plus a small extras map, written and read directly by
 * callers with no accessors or checks.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class ParamHolder {
    public String buttonText;
    public final Map<String, String> extras = new HashMap(3);
    public String subtitle;
    public String tag;
    public String title;
    public String anchorId;
    public String enterFrom;
    public String enterMethod;
}
