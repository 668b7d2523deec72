/*
 * Builds an ImSettings from the provider, config and context held by the TIKTOK_SOCIAL_IM core
 * service.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ImSettingsProvider {
    public static ImSettings buildImSettings() {
        CopyOnWriteArrayList<MessageListener> listeners = MessageListenerRegistry.listeners;
        ConversationListener2 im = (ConversationListener2) ImCoreServiceProvider.getKvStore(ImBizType.TIKTOK_SOCIAL_IM);
        // getClass acts as a null check, so a null service fails here instead of inside the
        // constructor call.
        im.getClass();
        return new ImSettings(im.settingsProvider, im.settingsConfig, im.settingsContext);
    }
}
