/*
 * Property reference that returns priorityItemList from a MessageRequestListState; the cast in get
 * throws ClassCastException for other receivers.
 */
package app.ui;

public final class PriorityItemListProperty2 extends PropertyReference {

  public final static PriorityItemListProperty2 INSTANCE = new PriorityItemListProperty2();

  public PriorityItemListProperty2() {
    super(MessageRequestListState.class, "priorityItemList", "getPriorityItemList()Ljava/util/List;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((MessageRequestListState) receiver).priorityItemList;
  }
}
