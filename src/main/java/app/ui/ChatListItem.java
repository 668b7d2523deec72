/*
 * Abstract row model for the chat list. Subclasses supply the key, page, type and sort order that
 * ListItemData needs, plus display data such as name, preview, timestamp, unread state and
 * relation label. SortOrderComparator orders rows by getSortOrder in the reverse of compareLong's
 * order.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;

public abstract class ChatListItem implements ListItemData {
    @Override
    public abstract ListItemData copyData();

    public abstract ChatStatus getChatStatus();

    public abstract ChatItemEventParam getEventParam();

    @Override
    public abstract SerializableMarker getKey();

    public abstract ChatItemName getName();

    public abstract ChatListItemSerializable getNameStartAreaContent();

    @Override
    public abstract ChatPageContext getPageKey();

    public abstract PreviewContent getPreviewContent();

    public abstract int getPriority();

    public abstract MatchedFriendStruct getRelationLabel();

    @Override
    public abstract long getSortOrder();

    public abstract Long getTimestamp();

    @Override
    public abstract ChatItemType<?> getType();

    public abstract UnreadState getUnreadState();
}
