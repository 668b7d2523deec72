/*
 * Holds a panel message type fixed at NO_MESSAGE for every instance.
 */
package app.ui;

public final class MessageStateHolder {
    public final PanelMessageType messageType = PanelMessageType.NO_MESSAGE;
}
