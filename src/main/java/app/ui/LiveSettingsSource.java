/*
 * Exposes the shared PushTabResolver instance as the default settings source.
 */
package app.ui;

public interface LiveSettingsSource {
    public static final PushTabResolver defaultSource = PushTabResolver.instance;
}
