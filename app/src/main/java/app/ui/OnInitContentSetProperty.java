/*
 * Reads the onInitFullyCustomizedContentSet event from an edit-page state through a Kotlin
 * property reference held in one INSTANCE. It behaves identically to OnInitContentSetAltProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnInitContentSetProperty extends PropertyReference1Impl {

  public static final OnInitContentSetProperty INSTANCE = new OnInitContentSetProperty();

  public OnInitContentSetProperty() {
    super(CustomizedBoardEditPageState.class, "onInitFullyCustomizedContentSet", "getOnInitFullyCustomizedContentSet()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object customizedBoardEditPageState) {
    return ((CustomizedBoardEditPageState) customizedBoardEditPageState).getOnInitFullyCustomizedContentSet();
  }
}
