/*
 * Minimal row contract shared by chat list items: key, page, type, avatar, content, name, unread
 * state, update time, sort order, a copy operation and a typed extra.
 */
package app.ui;

public interface ChatListItemCore<EXTRA extends ChatListItemExtraBase> extends ChatItem {
   @Override
   ChatPageContext getPageKey();

   @Override
   SerializableMarker getKey();

   @Override
   TagSupplier<?> getType();

   InboxSerializable getAvatar();

   CharSequence getContent();

   String getName();

   UnreadViewState getUnreadViewState();

   String getSessionUpdateTime();

   /**
    * Bound only to ChatListItemExtraBase, so subtypes can narrow it, as ChatListItem2 does.
    */
   EXTRA getExtra();

   @Override
   ChatItem copyData();

   @Override
   long getSortOrder();
}
