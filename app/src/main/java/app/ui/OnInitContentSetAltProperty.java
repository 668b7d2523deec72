/*
 * Property reference to the edit-page state's onInitFullyCustomizedContentSet event, shared as
 * INSTANCE. Owner, name, signature and getter match OnInitContentSetProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnInitContentSetAltProperty extends PropertyReference1Impl {

  public static final OnInitContentSetAltProperty INSTANCE = new OnInitContentSetAltProperty();

  public OnInitContentSetAltProperty() {
    super(CustomizedBoardEditPageState.class, "onInitFullyCustomizedContentSet", "getOnInitFullyCustomizedContentSet()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    // The argument must be an edit-page state, or the cast throws.
    return ((CustomizedBoardEditPageState) obj).getOnInitFullyCustomizedContentSet();
  }
}
