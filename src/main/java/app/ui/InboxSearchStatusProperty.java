/*
 * Property reference to the status field of UserFilterVMState, shared through INSTANCE; get casts
 * its receiver, so a receiver of any other type throws ClassCastException.
 */
package app.ui;

public final class InboxSearchStatusProperty extends PropertyReference {
  public static final InboxSearchStatusProperty INSTANCE = new InboxSearchStatusProperty();

  public InboxSearchStatusProperty() {
    super(UserFilterVMState.class, "status",
      "getStatus()Lcom/ss/android/ugc/aweme/inbox/search/data/enums/InboxSearchPageLoadStatus;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((UserFilterVMState) receiver).status;
  }
}
