/*
 * Exposes one shared instance, created when the class loads, through a static field, and has no
 * other members.
 */
package app.ui;

public final class SharePanelSingletonHolder {
    public static final SharePanelSingletonHolder INSTANCE = new SharePanelSingletonHolder();
}
