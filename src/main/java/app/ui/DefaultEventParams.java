/*
 * Shared single instance of an AdSettingBase subclass that adds no members.
 */
package app.ui;

public final class DefaultEventParams extends AdSettingBase {
    public static final DefaultEventParams INSTANCE = new DefaultEventParams();
}
