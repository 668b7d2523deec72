/*
 * Property reference reading listMode from a MessageRequestRootPageState rather than a list state;
 * get casts its receiver, so another type throws ClassCastException.
 */
package app.ui;

public final class ListModeProperty3 extends PropertyReference {

  public final static ListModeProperty3 INSTANCE = new ListModeProperty3();

  public ListModeProperty3() {
    super(MessageRequestRootPageState.class, "listMode", "getListMode()Lcom/ss/android/ugc/aweme/im/chatlist/impl/feature/messagerequest/ui/model/ListMode;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((MessageRequestRootPageState) receiver).listMode;
  }
}
