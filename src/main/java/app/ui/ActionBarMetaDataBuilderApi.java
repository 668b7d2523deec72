/*
 * Fluent builder contract for LightInteractionMetaData. Each setter takes one input and returns a
 * LightInteractionMetaBuilder, and build produces the finished data. ActionBarMetaDataBuilder
 * forwards message, user, conversation and chat type through it and ignores the returned builders.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.strategybridge.LightInteractionMetaData;

public interface ActionBarMetaDataBuilderApi {
    LightInteractionMetaData build();

    LightInteractionMetaBuilder setChatType(String chatType);

    LightInteractionMetaBuilder setLocaleTime(long currentLocaleTimeSecond);

    LightInteractionMetaBuilder setMessage(ChatMessage4 message);

    LightInteractionMetaBuilder setServerTime(long currentServerTimeSecond);

    LightInteractionMetaBuilder setUser(IMUser user);

    LightInteractionMetaBuilder setConversation(Conversation3 conversation);

    LightInteractionMetaBuilder setLastSelfMsgTime(Long lastSelfMsgSendTime);
}
