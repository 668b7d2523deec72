/*
 * Property reference that returns listMode from a MessageRequestListState receiver; the cast in
 * get throws ClassCastException for any other receiver type.
 */
package app.ui;

public final class ListModeProperty22 extends PropertyReference {

  public final static ListModeProperty22 INSTANCE = new ListModeProperty22();

  public ListModeProperty22() {
    super(MessageRequestListState.class, "listMode", "getListMode()Lcom/ss/android/ugc/aweme/im/chatlist/impl/feature/messagerequest/ui/model/ListMode;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((MessageRequestListState) receiver).listMode;
  }
}
