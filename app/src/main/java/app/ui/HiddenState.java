/*
 * Fieldless state value whose INSTANCE is built when the class loads.
 */
package app.ui;

public final class HiddenState extends PanelStateBase2 {

    public static final HiddenState INSTANCE = new HiddenState();
}
