/*
 * Stateless PanelStateBase2 subtype with one eagerly created static INSTANCE.
 */
package app.ui;

public final class ExpandedState extends PanelStateBase2 {
    public static final ExpandedState INSTANCE = new ExpandedState();
}
