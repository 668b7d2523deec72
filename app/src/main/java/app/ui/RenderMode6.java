/*
 * Lists three render modes, each carrying a lowercase string value.
 */
package app.ui;

/**
 * 渲染模式枚举
 */
public enum RenderMode6 {
    IMAGE("image"),

    SURFACE("surface"),

    AUTO("auto");

    public final String value;

    RenderMode6(String value) {
        this.value = value;
    }
}
