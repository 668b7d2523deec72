/*
 * Contract for group-chat UI support: creating the chat fragment for a session, exposing title,
 * invitation and locale-change data holders, producing group system message text, supplying a
 * view-model factory, opening group details, and joining group chat rooms for a list of
 * conversation ids.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.GroupSystemContent;

import java.util.List;

public interface GroupChatViewDelegate {
    StreakActionBarCallback createChatFragment(Fragment fragment, SessionInfo sessionInfo);

    KClassRef2 getTitleLiveData(String conversationId);

    String getSystemMessageText(GroupSystemContent content);

    ViewModelProvider.Factory getViewModelFactory();

    KClassRef2 getInviteLiveData();

    void openGroupDetail(Context context, Fragment fragment, String pageName);

    KClassRef2 getLocaleChangedLiveData();

    void joinGroupChatRoomByConversationIds(GroupJoinContext joinContext, List<String> conversationIds);
}
