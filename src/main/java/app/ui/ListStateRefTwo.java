/*
 * Property reference to ExtendedListContract's listState. get casts the receiver to
 * ExtendedListState, and other receiver types throw ClassCastException.
 */
package app.ui;

public final class ListStateRefTwo extends PropertyReference {

  public static final ListStateRefTwo INSTANCE = new ListStateRefTwo();

  public ListStateRefTwo() {
    super(ExtendedListContract.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((ExtendedListState) receiver).getListState();
  }
}
