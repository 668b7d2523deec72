/*
 * One ConversationConverter serves as both primary and secondary loader, so both calls return the
 * same instance and share its state.
 */
package app.ui;

public final class DefaultStateHolder extends InboxLoaderBase {
    public final ConversationConverter state = new ConversationConverter();

    @Override
    public final ContactLoaderHandle getPrimaryLoader() {
        return state;
    }

    @Override
    public final ContactLoaderHandle getSecondaryLoader() {
        return state;
    }
}
