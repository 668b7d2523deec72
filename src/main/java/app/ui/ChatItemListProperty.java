/*
 * Reflective property reference to the chatItemList field of MessageRequestPageState, shared
 * through one static instance.
 */
package app.ui;

public final class ChatItemListProperty extends PropertyReference3 {
   public static final ChatItemListProperty CHAT_ITEM_LIST = new ChatItemListProperty();

   public ChatItemListProperty() {
      super(MessageRequestPageState.class, "chatItemList", "getChatItemList()Ljava/util/List;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Casts the argument, so passing anything other than a MessageRequestPageState throws
      // ClassCastException.
      return ((MessageRequestPageState)state).chatItemList;
   }
}
