/*
 * Property reference to the boolean saveLocalMenuShow of EditSecondPageModel; get reads the field
 * from the cast receiver and returns it boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SaveLocalMenuShowProperty extends PropertyReference1Impl {
  public static final SaveLocalMenuShowProperty INSTANCE = new SaveLocalMenuShowProperty();

  public SaveLocalMenuShowProperty() {
    super(EditSecondPageModel.class, "saveLocalMenuShow", "getSaveLocalMenuShow()Z", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((EditSecondPageModel) receiver).saveLocalMenuShow;
  }
}
