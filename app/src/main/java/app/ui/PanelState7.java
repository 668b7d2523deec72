package app.ui;

/**
 * Abstract type with no members, extended by the singletons PanelStateOn and PanelStateOff.
 */
public abstract class PanelState7 {

}
