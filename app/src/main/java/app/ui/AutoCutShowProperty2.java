/*
 * Kotlin property reference for the boolean autoCutShow of EditSecondPageModel; get reads the
 * field straight from the cast receiver and returns it boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AutoCutShowProperty2 extends PropertyReference1Impl {
  public static final AutoCutShowProperty2 INSTANCE = new AutoCutShowProperty2();

  public AutoCutShowProperty2() {
    super(EditSecondPageModel.class, "autoCutShow", "getAutoCutShow()Z", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((EditSecondPageModel) receiver).autoCutShow;
  }
}
