package com.ss.ugc.android.editor.base.resource;

/**
 * One resource of the editor's panels (a filter, a brush, a model ...): its ids, name, icon URL,
 * local path and the JSON extra that tells its kind. An empty icon and path mark the "none" item.
 */
public class ResourceItem {
    private String resourceId;
    private String effectId;
    private String name;
    private String icon;
    private String path;
    private String extra;

    public String getResourceId() {
        return resourceId;
    }

    public String getEffectId() {
        return effectId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPath() {
        return path;
    }

    public String getExtra() {
        return extra;
    }
}
