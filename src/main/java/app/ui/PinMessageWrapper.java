/*
 * Holds, in final fields, a pinned model, its public-area message item and an untyped data
 * payload; the pin message dispatcher receives it as its event object.
 */
package app.ui;

public final class PinMessageWrapper {
    public final PinnedModel<? extends ChatMessage3> message;
    public final PublicAreaMessageItem<? extends BaseMessage2> item;
    public final Object data;

    public PinMessageWrapper(PinnedModel<? extends ChatMessage3> pinnedModel, PublicAreaMessageItem<? extends BaseMessage2> publicAreaMessageItem, Object data) {
        this.message = pinnedModel;
        this.item = publicAreaMessageItem;
        this.data = data;
    }
}
