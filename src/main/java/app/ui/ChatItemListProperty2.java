/*
 * Property reference reading the chatItemList field of a MessageRequestListState; get casts its
 * receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class ChatItemListProperty2 extends PropertyReference {

  public final static ChatItemListProperty2 INSTANCE = new ChatItemListProperty2();

  public ChatItemListProperty2() {
    super(MessageRequestListState.class, "chatItemList", "getChatItemList()Ljava/util/List;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((MessageRequestListState) receiver).chatItemList;
  }
}
