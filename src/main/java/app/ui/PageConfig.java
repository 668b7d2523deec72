/*
 * Describes one settings page: its name, title, type, tag and the setting models it shows.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class PageConfig {
    public final List<? extends SettingSection> models;
    public final Map<String, ? extends Object> params;
    public String pageName;
    public String pageTag;
    public TextValue title;
    public final int type;

    /** Not usable; always fails. */
    public PageConfig() {
        throw null;
    }

    /**
     * i2 is a flag mask that chooses defaults. Bit 16 swaps the list for the shared empty list,
     * bit 4 forces type 0 and bit 8 sets the tag to "page". For example, i2 = 12 keeps the list
     * but gives type 0 and tag "page". params is always null.
     */
    public PageConfig(String str, TextValue textValue, int i, String str2, List list, int i2) {
        List modelList = (i2 & 16) != 0 ? EmptyItemList.INSTANCE : list;
        i = (i2 & 4) != 0 ? 0 : i;
        String str3 = (i2 & 8) != 0 ? "page" : str2;
        this.pageName = str;
        this.title = textValue;
        this.type = i;
        this.pageTag = str3;
        this.models = modelList;
        this.params = null;
    }
}
