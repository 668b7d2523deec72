/*
 * Property reference reading the priorityItemList field of a MessageRequestListState; get casts
 * its receiver, so another type throws ClassCastException.
 */
package app.ui;

public final class PriorityItemListProperty extends PropertyReference {

  public final static PriorityItemListProperty INSTANCE = new PriorityItemListProperty();

  public PriorityItemListProperty() {
    super(MessageRequestListState.class, "priorityItemList", "getPriorityItemList()Ljava/util/List;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((MessageRequestListState) receiver).priorityItemList;
  }
}
