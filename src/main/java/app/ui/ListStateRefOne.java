/*
 * Property reference to listState on ExtendedListContract. get casts the receiver to
 * ExtendedListState, so any other receiver throws ClassCastException.
 */
package app.ui;

public final class ListStateRefOne extends PropertyReference {

  public static final ListStateRefOne INSTANCE = new ListStateRefOne();

  public ListStateRefOne() {
    super(ExtendedListContract.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((ExtendedListState) receiver).getListState();
  }
}
