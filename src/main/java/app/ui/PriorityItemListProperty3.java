/*
 * Property reference to priorityItemList on MessageRequestListState; get casts the receiver, so
 * passing another type throws ClassCastException.
 */
package app.ui;

public final class PriorityItemListProperty3 extends PropertyReference {

  public final static PriorityItemListProperty3 INSTANCE = new PriorityItemListProperty3();

  public PriorityItemListProperty3() {
    super(MessageRequestListState.class, "priorityItemList", "getPriorityItemList()Ljava/util/List;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((MessageRequestListState) receiver).priorityItemList;
  }
}
