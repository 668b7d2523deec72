package app.ui;

/**
 * Reads onFontSelected from FullyCustomizedBoardEditFontState; get casts its argument to that
 * state.
 */
public final class OnFontSelectedProperty extends PropertyReference {

  public static final OnFontSelectedProperty INSTANCE = new OnFontSelectedProperty();

  public OnFontSelectedProperty() {
    super(FullyCustomizedBoardEditFontState.class, "onFontSelected", "getOnFontSelected()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((FullyCustomizedBoardEditFontState) obj).getOnFontSelected();
  }
}
