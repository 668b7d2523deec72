/*
 * Reads enableDone from an edit-page state through a Kotlin property reference held in INSTANCE.
 * It behaves the same as EnableDoneAltProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EnableDoneProperty2 extends PropertyReference1Impl {

  public static final EnableDoneProperty2 INSTANCE = new EnableDoneProperty2();

  public EnableDoneProperty2() {
    super(CustomizedBoardEditPageState.class, "enableDone", "getEnableDone()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((CustomizedBoardEditPageState) obj).getEnableDone();
  }
}
