/*
 * Shared stateless DialogAction4 whose onAction dismisses the given LiveDialog; a null dialog
 * throws NullPointerException.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

/**
 * 对话框消失动作
 *
 */
public final class DialogDismissAction14 implements DialogAction4 {

  public static final DialogDismissAction14 INSTANCE = new DialogDismissAction14();

  @Override
  public void onAction(LiveDialog dialog) {
    dialog.dismiss();
  }
}
