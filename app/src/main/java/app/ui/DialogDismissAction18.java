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
public final class DialogDismissAction18 implements DialogAction4 {

  public static final DialogDismissAction18 INSTANCE = new DialogDismissAction18();

  @Override
  public void onAction(LiveDialog dialog) {
    dialog.dismiss();
  }
}
