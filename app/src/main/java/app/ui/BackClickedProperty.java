/*
 * Exposes the edit-page state's backClicked event as a Kotlin property reference, reached through
 * one shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BackClickedProperty extends PropertyReference1Impl {

  public static final BackClickedProperty INSTANCE = new BackClickedProperty();

  public BackClickedProperty() {
    super(CustomizedBoardEditPageState.class, "backClicked", "getBackClicked()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object state) {
    // The cast is unchecked, so any other state type throws ClassCastException.
    return ((CustomizedBoardEditPageState) state).getBackClicked();
  }
}
