package app.ui;

/**
 * Stateless PanelState7 subtype exposing one shared INSTANCE; it has no equals override, so
 * compare by identity.
 */
public final class PanelStateOff extends PanelState7 {
    public static final PanelStateOff INSTANCE = new PanelStateOff();
}
