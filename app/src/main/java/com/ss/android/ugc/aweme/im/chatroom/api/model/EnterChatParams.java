package com.ss.android.ugc.aweme.im.chatroom.api.model;

import android.content.Context;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

/**
 * What opens a chat: from where, with whom (a contact or user, or a conversation by its kind and
 * id), and how the chat page starts (quick chat, a new group, sticky, unread count), with the
 * event log's enter-from and enter-method.
 */
public class EnterChatParams {
    private final Context context;
    private IMContact contact;
    private IMUser user;
    private int chatType;
    private String sessionId;
    private int enterFrom;
    private String enterFromForMob;
    private String enterMethodForMob;
    private boolean quickChat;
    private boolean newGroupChat;
    private boolean stickyTop;
    private int unreadCount;

    public EnterChatParams(Context context, IMContact contact) {
        this.context = context;
        this.contact = contact;
    }

    public EnterChatParams(Context context, IMUser user) {
        this.context = context;
        this.user = user;
    }

    /** A conversation of this kind (3 a group chat) by its id. */
    public EnterChatParams(Context context, int chatType, String conversationId) {
        this.context = context;
        this.chatType = chatType;
        this.sessionId = conversationId;
    }

    public Context getContext() {
        return context;
    }

    public IMContact getContact() {
        return contact;
    }

    public IMUser getUser() {
        return user;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getEnterFrom() {
        return enterFrom;
    }

    public void setEnterFrom(int enterFrom) {
        this.enterFrom = enterFrom;
    }

    public String getEnterFromForMob() {
        return enterFromForMob;
    }

    public void setEnterFromForMob(String enterFromForMob) {
        this.enterFromForMob = enterFromForMob;
    }

    public String getEnterMethodForMob() {
        return enterMethodForMob;
    }

    public void setEnterMethodForMob(String enterMethodForMob) {
        this.enterMethodForMob = enterMethodForMob;
    }

    public boolean isQuickChat() {
        return quickChat;
    }

    public void setQuickChat(boolean quickChat) {
        this.quickChat = quickChat;
    }

    public boolean isNewGroupChat() {
        return newGroupChat;
    }

    public void setNewGroupChat(boolean newGroupChat) {
        this.newGroupChat = newGroupChat;
    }

    public boolean isStickyTop() {
        return stickyTop;
    }

    public void setStickyTop(boolean stickyTop) {
        this.stickyTop = stickyTop;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
