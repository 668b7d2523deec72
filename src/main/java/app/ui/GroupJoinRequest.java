/*
 * Serializable description of a group join: listener, entry fields for tracking, panel metadata,
 * chat entry params, join source and an isInviteReflow flag.
 */
package app.ui;

import java.io.Serializable;

public abstract class GroupJoinRequest implements Serializable, ChannelSource {
    public abstract ConversationSelectionListener getCallback();

    public abstract String getEnterFromForMob();

    public abstract String getEnterMethodForMob();

    public abstract JoinGroupPanelViewData getGroupMetaData();

    public abstract JoinGroupEnterChatParams getJoinGroupEnterChatParams();

    public abstract JoinGroupSource getJoinGroupSource();

    public abstract boolean isInviteReflow();
}
