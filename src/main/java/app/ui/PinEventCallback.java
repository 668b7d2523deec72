/*
 * Callbacks for a pinned model being added, presented or updated with a payload, or for a change
 * in an item's status.
 */
package app.ui;

public interface PinEventCallback {
    public void onItemAdded(PinnedModel model, PublicScreenStubS stub);

    public void onItemPresented(PinnedModel model, PublicScreenStubR stub);

    public void onItemUpdated(PinnedModel<? extends ChatMessage3> model, Object payload);

    public void onStatusChanged(PublicScreenItemModel itemModel);
}
