/*
 * Exposes BulletinState.quickPostSetting as a Kotlin property reference through one shared
 * INSTANCE; its getter signature types it as a List, and get throws ClassCastException for any
 * other object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class QuickPostSettingProperty extends PropertyReference1Impl {
  public static final QuickPostSettingProperty INSTANCE = new QuickPostSettingProperty();

  @Override
  public final Object get(Object obj) {
    return ((BulletinState) obj).quickPostSetting;
  }

  public QuickPostSettingProperty() {
    super(BulletinState.class, "quickPostSetting", "getQuickPostSetting()Ljava/util/List;", 0);
  }
}
