/*
 * Property reference to the title-done state's finishUpsertEvent, read through a single shared
 * INSTANCE. ResetPendingStateMapper refills this slot with a one-shot true.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FinishUpsertEventProperty extends PropertyReference1Impl {

  public static final FinishUpsertEventProperty INSTANCE = new FinishUpsertEventProperty();

  public FinishUpsertEventProperty() {
    super(CustomizedBoardTitleDoneState.class, "finishUpsertEvent", "getFinishUpsertEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((CustomizedBoardTitleDoneState) obj).getFinishUpsertEvent();
  }
}
