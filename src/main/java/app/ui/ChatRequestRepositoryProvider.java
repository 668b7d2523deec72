package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.chatroom.api.repo.IChatRequestRepository;

/**
 * Creates an IChatRequestRepository through the pluggable SPI for
 * IChatRequestRepository$RepositoryFactory, or returns null when no factory is available.
 */
public final class ChatRequestRepositoryProvider {
    public static final ChatRequestRepositoryProvider INSTANCE = new ChatRequestRepositoryProvider();

    /**
     * Returns null when no factory is registered. Otherwise each call asks the factory for a new
     * repository.
     */
    public static IChatRequestRepository createChatRequestRepository() {
        IChatRequestRepository.RepositoryFactory factory =
            PluggableExtentionKt.pluggableSpiForReal(
                IChatRequestRepository.RepositoryFactory.class);
        if (factory != null) {
            return factory.create();
        }
        return null;
    }
}
