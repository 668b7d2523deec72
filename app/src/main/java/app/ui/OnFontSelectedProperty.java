/*
 * Reads the onFontSelected event from a font-edit state through a Kotlin property reference shared
 * via INSTANCE. It is identical in behaviour to OnFontSelectedAltProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnFontSelectedProperty extends PropertyReference1Impl {

  public static final OnFontSelectedProperty INSTANCE = new OnFontSelectedProperty();

  public OnFontSelectedProperty() {
    super(FullyCustomizedBoardEditFontState.class, "onFontSelected", "getOnFontSelected()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((FullyCustomizedBoardEditFontState) obj).getOnFontSelected();
  }
}
