/*
 * Shared stateless PanelState26 value; StatusLayout.render hides its button switcher on it.
 */
package app.ui;

public final class HiddenState7 implements PanelState26 {
    public static final HiddenState7 INSTANCE = new HiddenState7();
}
