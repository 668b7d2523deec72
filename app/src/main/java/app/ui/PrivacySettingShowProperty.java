/*
 * Kotlin property reference for EditSecondPageModel's boolean privacySettingShow; the shared
 * INSTANCE's get casts the receiver to that model and returns the field boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PrivacySettingShowProperty extends PropertyReference1Impl {
  public static final PrivacySettingShowProperty INSTANCE = new PrivacySettingShowProperty();

  public PrivacySettingShowProperty() {
    super(EditSecondPageModel.class, "privacySettingShow", "getPrivacySettingShow()Z", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((EditSecondPageModel) receiver).privacySettingShow;
  }
}
