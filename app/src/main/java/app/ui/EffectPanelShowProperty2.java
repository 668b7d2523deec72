/*
 * Property reference to the boolean effectPanelShow of EditSecondPageModel; the shared INSTANCE
 * answers get by casting the receiver and returning that field boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EffectPanelShowProperty2 extends PropertyReference1Impl {
  public static final EffectPanelShowProperty2 INSTANCE = new EffectPanelShowProperty2();

  public EffectPanelShowProperty2() {
    super(EditSecondPageModel.class, "effectPanelShow", "getEffectPanelShow()Z", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((EditSecondPageModel) receiver).effectPanelShow;
  }
}
