package app.ui;

/**
 * Stateless PanelState7 subtype exposing one shared INSTANCE; it has no equals override, so
 * compare by identity.
 */
public final class PanelStateOn extends PanelState7 {

    public static final PanelStateOn INSTANCE = new PanelStateOn();
}
