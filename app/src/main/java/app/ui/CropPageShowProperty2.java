/*
 * Property reference to EditSecondPageModel.cropPageShow; through the single INSTANCE, get casts
 * its argument to the model and hands back the boolean field boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CropPageShowProperty2 extends PropertyReference1Impl {
  public static final CropPageShowProperty2 INSTANCE = new CropPageShowProperty2();

  public CropPageShowProperty2() {
    super(EditSecondPageModel.class, "cropPageShow", "getCropPageShow()Z", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((EditSecondPageModel) receiver).cropPageShow;
  }
}
