/*
 * Holds a single CustomDialogFragment, created with the holder and never reassigned.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.base.CustomDialogFragment;

public final class DialogHolder {
  public final CustomDialogFragment dialog = new CustomDialogFragment();

  public DialogHolder() {
  }
}
