/*
 * Property reference that returns chatItemList from a MessageRequestListState receiver; get casts
 * first, so a receiver of another type throws ClassCastException.
 */
package app.ui;

public final class ChatItemListProperty22 extends PropertyReference {

  public final static ChatItemListProperty22 INSTANCE = new ChatItemListProperty22();

  public ChatItemListProperty22() {
    super(MessageRequestListState.class, "chatItemList", "getChatItemList()Ljava/util/List;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((MessageRequestListState) receiver).chatItemList;
  }
}
