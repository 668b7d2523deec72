/*
 * Theme attribute set that adds one extra attribute id to ThemeAttrs.
 */
package app.ui;

public interface ExtendedThemeAttrs extends ThemeAttrs {
    int getExtraAttr();
}
