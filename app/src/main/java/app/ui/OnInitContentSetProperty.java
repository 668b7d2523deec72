package app.ui;

/**
 * Reads onInitFullyCustomizedContentSet from CustomizedBoardEditPageState; get casts its argument
 * to that state.
 */
public final class OnInitContentSetProperty extends PropertyReference {

  public static final OnInitContentSetProperty INSTANCE = new OnInitContentSetProperty();

  public OnInitContentSetProperty() {
    super(CustomizedBoardEditPageState.class, "onInitFullyCustomizedContentSet", "getOnInitFullyCustomizedContentSet()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((CustomizedBoardEditPageState) obj).getOnInitFullyCustomizedContentSet();
  }
}
