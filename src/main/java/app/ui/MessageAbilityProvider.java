/*
 * Exposes a MessageListAbilityHolder and an init method that takes no arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.provider.MessageListAbilityHolder;

public interface MessageAbilityProvider {
    MessageListAbilityHolder getAbilityHolder();

    void init();
}
