/*
 * Property reference reading the listMode field of a MessageRequestListState; get casts its
 * receiver, so another type throws ClassCastException.
 */
package app.ui;

public final class ListModeProperty2 extends PropertyReference {

  public final static ListModeProperty2 INSTANCE = new ListModeProperty2();

  public ListModeProperty2() {
    super(MessageRequestListState.class, "listMode", "getListMode()Lcom/ss/android/ugc/aweme/im/chatlist/impl/feature/messagerequest/ui/model/ListMode;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((MessageRequestListState) receiver).listMode;
  }
}
