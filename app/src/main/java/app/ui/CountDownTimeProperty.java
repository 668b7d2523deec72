/*
 * Singleton property reference that reads countDownTime from a MidAdState, naming the property and
 * its getter signature for the base class.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CountDownTimeProperty extends PropertyReference1Impl {

  public static final CountDownTimeProperty INSTANCE = new CountDownTimeProperty();

  @Override
  public final Object get(Object obj) {
    // An argument that is not a MidAdState fails the cast with ClassCastException.
    return ((MidAdState) obj).getCountDownTime();
  }

  public CountDownTimeProperty() {
    super(MidAdState.class, "countDownTime", "getCountDownTime()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }
}
