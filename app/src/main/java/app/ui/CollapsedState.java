/*
 * Fieldless panel state; INSTANCE is the one value this class creates itself.
 */
package app.ui;

public final class CollapsedState extends PanelStateBase2 {
    public static final CollapsedState INSTANCE = new CollapsedState();
}
