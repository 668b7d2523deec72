/*
 * Kotlin property reference for EditSecondPageModel's boolean editProShow; get reads the field
 * from the cast receiver, so a receiver of another type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditProShowProperty2 extends PropertyReference1Impl {
  public static final EditProShowProperty2 INSTANCE = new EditProShowProperty2();

  public EditProShowProperty2() {
    super(EditSecondPageModel.class, "editProShow", "getEditProShow()Z", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((EditSecondPageModel) receiver).editProShow;
  }
}
