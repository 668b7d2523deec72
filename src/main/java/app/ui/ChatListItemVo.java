/*
 * View model a chat list row reads. It extends ChatSession and re-declares many of its getters and
 * setters, such as name, avatar, content, sort order, mute and snapshot. It adds row-only data:
 * activity status text and view data, category, camera status, last message type, scene, message
 * and system content, draft, read status and text, and star icon. It also adds the left, middle
 * and right sub-view models and the light interaction entry config.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VOLightInteractionEntryConf;
import com.ss.android.ugc.aweme.im.message.content.SystemContent;

public interface ChatListItemVo extends ChatSession {
    /**
     * copyData is typed as ChatSession, so a caller needing this interface must cast the copy.
     */
    @Override
    ChatSession copyData();

    ActivityStatusText getActivityStatusTextWithType();

    ActivityStatusData getActivityStatusViewData();

    String getActivityText();

    /**
     * The avatar is typed Object, so any avatar form can be stored and readers must cast it.
     */
    @Override
    Object getAvatar();

    Integer getCategory();

    ChatListCameraStatus getChatListCameraStatus();

    @Override
    CharSequence getContent();

    @Override
    long getConversationUpdatedAt();

    @Override
    boolean getHasUnreadMsg();

    int getLastMessageMsgType();

    String getLastMessageScene();

    ChatMessage4 getLastMsg();

    LeftViewVO getLeftViewVO();

    VOLightInteractionEntryConf getLightInteractionEntryConf();

    ChatHintVO getMiddleViewVO();

    MessageDraft getMsgDraft();

    @Override
    String getName();

    @Override
    ChatPageContext getPageKey();

    @Override
    String getPreviewContentType();

    @Override
    int getPriority();

    ReadStatus getReadStatus();

    CharSequence getReadText();

    RightViewVO getRightViewVO();

    @Override
    String getSessionId();

    @Override
    int getSessionType();

    @Override
    UnreadViewState getSessionUnreadViewState();

    @Override
    String getSessionUpdateTime();

    boolean getShowReadStatus();

    boolean getShowStarIcon();

    @Override
    long getSortOrder();

    SystemContent getSystemContentOfLastMsg();

    @Override
    int getViewHolderType();

    @Override
    boolean isCheckEmoji();

    @Override
    boolean isMute();

    @Override
    boolean isSnapshot();

    @Override
    boolean isSupportMute();

    @Override
    void setAvatar(Object avatar);

    @Override
    void setContent(CharSequence content);

    /**
     * Of the members added here, only the left, middle and right view models, the light
     * interaction config, the read text and the read-status flag have setters.
     */
    void setLeftViewVO(LeftViewVO leftViewVO);

    void setLightInteractionEntryConf(VOLightInteractionEntryConf vOLightInteractionEntryConf);

    void setMiddleViewVO(ChatHintVO chatHintVO);

    @Override
    void setPreviewContentType(String previewContentType);

    void setReadText(CharSequence readText);

    void setRightViewVO(RightViewVO rightViewVO);

    void setShowReadStatus(boolean showReadStatus);

    @Override
    void setSnapshot(boolean snapshot);

    @Override
    void setSortOrder(long sortOrder);
}
