/*
 * Property reference to the title-done state's showOrHideLiveLoadingDialog event, shared as
 * INSTANCE and read with an unchecked cast.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowOrHideLoadingDialogProperty extends PropertyReference1Impl {

  public static final ShowOrHideLoadingDialogProperty INSTANCE = new ShowOrHideLoadingDialogProperty();

  public ShowOrHideLoadingDialogProperty() {
    super(CustomizedBoardTitleDoneState.class, "showOrHideLiveLoadingDialog", "getShowOrHideLiveLoadingDialog()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object customizedBoardTitleDoneState) {
    // This is the field that SetLoadingStateMapper replaces with a fresh one-shot holding its
    // value.
    return ((CustomizedBoardTitleDoneState) customizedBoardTitleDoneState).getShowOrHideLiveLoadingDialog();
  }
}
