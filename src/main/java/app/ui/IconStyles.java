/*
 * Shares all IconStyle4 values through one static EnumValueList built at class load.
 */
package app.ui;

public final class IconStyles {
    public static final EnumValueList<IconStyle4> ICON_STYLES = new EnumValueList<IconStyle4>(IconStyle4.values());

}
