/*
 * Lifecycle hooks for attach, bind operation, detach and recycle, each given the message context.
 */
package app.ui;

public interface PinStateListener
extends ChatMessage3 {
    public void onAttach(MessageContext3 context);

    public void onBindOperation(MessageContext3 context);

    public void onDetach(MessageContext3 context);

    public void onRecycle(MessageContext3 context);
}
