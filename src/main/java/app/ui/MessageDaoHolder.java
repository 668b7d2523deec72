package app.ui;

/**
 * MessageDaoHolder: holds the context and its MessageDao instance.
 */
public final class MessageDaoHolder {
    public final DelegatingImContext core;
    public final MessageDao messageDao;

    public MessageDaoHolder(DelegatingImContext ctx) {
        this.core = ctx;
        // Each holder builds its own DAO from the given context.
        this.messageDao = new MessageDaoImpl2(ctx);
    }
}
