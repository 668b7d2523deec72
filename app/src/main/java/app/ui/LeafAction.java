/*
 * Abstract base for actions that a LeafConsumer receives, such as LeafCallbackEvent.
 */
package app.ui;

public abstract class LeafAction {
    public LeafAction(){}
}
