/*
 * Panel state with no data of its own, shared through INSTANCE.
 */
package app.ui;

public final class DisabledState extends PanelStateBase2 {

    public static final DisabledState INSTANCE = new DisabledState();
}
