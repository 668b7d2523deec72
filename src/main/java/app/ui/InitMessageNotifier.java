/*
 * Forwards an init event with its type, metadata and message to one inbox listener.
 */
package app.ui;

public final class InitMessageNotifier implements Callback24<InboxMessageListener> {
    public final BulletinMetaInfo contentType;
    public final int initType;
    public final ChatMessage4 message;

    public InitMessageNotifier(final BulletinMetaInfo contentType, final int initType, final ChatMessage4 message) {
        super();
        this.contentType = contentType;
        this.initType = initType;
        this.message = message;
    }

    @Override
    public void invoke(final InboxMessageListener inboxMessageListener) {
        final BulletinMetaInfo contentType = this.contentType;
        // Metadata is prepared again before each listener, even though dispatchMessageInit has
        // already prepared it, so prepare must tolerate repeats.
        if (contentType != null) {
            contentType.prepare();
        }
        inboxMessageListener.onMessageInit(this.initType, this.contentType, this.message);
    }
}
