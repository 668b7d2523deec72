/*
 * Property reference to the edit-page state's enableDone event, shared as INSTANCE. Its owner,
 * name, signature and getter match EnableDoneProperty2 exactly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EnableDoneAltProperty extends PropertyReference1Impl {

  public static final EnableDoneAltProperty INSTANCE = new EnableDoneAltProperty();

  public EnableDoneAltProperty() {
    super(CustomizedBoardEditPageState.class, "enableDone", "getEnableDone()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((CustomizedBoardEditPageState) obj).getEnableDone();
  }
}
