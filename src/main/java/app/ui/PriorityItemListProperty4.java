/*
 * Property reference yielding priorityItemList of a MessageRequestListState receiver; get casts
 * first, so other receiver types throw ClassCastException.
 */
package app.ui;

public final class PriorityItemListProperty4 extends PropertyReference {

  public final static PriorityItemListProperty4 INSTANCE = new PriorityItemListProperty4();

  public PriorityItemListProperty4() {
    super(MessageRequestListState.class, "priorityItemList", "getPriorityItemList()Ljava/util/List;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((MessageRequestListState) receiver).priorityItemList;
  }
}
