/*
 * Holds the internal player a panel binds to, which is null when none was found.
 */
package app.ui;

public final class PanelPlayerConfig {
    public PlayerInternal player;
}
