/*
 * Holds the one shared instance that RecordingPanelController exposes as its Companion.
 */
package app.ui;

public final class DefaultPanelState {
    public static final DefaultPanelState INSTANCE = new DefaultPanelState();
}
