/*
 * Stateless SettingMarker, used only through its single shared INSTANCE.
 */
package app.ui;

/**
 * Default setting marker implementation.
 *
 */
public final class DefaultSettingMarker implements SettingMarker {

    public static final DefaultSettingMarker INSTANCE = new DefaultSettingMarker();
}
