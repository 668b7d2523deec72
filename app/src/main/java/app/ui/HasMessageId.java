/*
 * Declares a panel controller that also reports a long message id.
 */
package app.ui;

public interface HasMessageId
extends PanelController5 {
    public long getMessageId();
}
