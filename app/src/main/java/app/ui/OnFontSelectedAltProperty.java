/*
 * Property reference to the font-edit state's onFontSelected event, held as one INSTANCE. Its
 * owner, name, signature and getter are the same as OnFontSelectedProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnFontSelectedAltProperty extends PropertyReference1Impl {

  public static final OnFontSelectedAltProperty INSTANCE = new OnFontSelectedAltProperty();

  public OnFontSelectedAltProperty() {
    super(FullyCustomizedBoardEditFontState.class, "onFontSelected", "getOnFontSelected()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((FullyCustomizedBoardEditFontState) obj).getOnFontSelected();
  }
}
