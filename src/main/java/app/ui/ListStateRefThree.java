/*
 * References the listState property of ExtendedListContract. get casts its receiver to
 * ExtendedListState, so a receiver of another type throws ClassCastException.
 */
package app.ui;

public final class ListStateRefThree extends PropertyReference {

  public static final ListStateRefThree INSTANCE = new ListStateRefThree();

  public ListStateRefThree() {
    super(ExtendedListContract.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((ExtendedListState) receiver).getListState();
  }
}
