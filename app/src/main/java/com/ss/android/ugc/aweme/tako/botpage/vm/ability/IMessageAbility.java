package com.ss.android.ugc.aweme.tako.botpage.vm.ability;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import java.util.List;

/**
 * A bot page's message list as an ability: the messages that answer one query (a reply's uuid), or
 * null where none is held.
 */
public interface IMessageAbility {
    List<Message> getMessagesByQuery(String query);
}
