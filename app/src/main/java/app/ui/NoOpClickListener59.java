/*
 * Click listener whose onClick ignores every click, shared through one INSTANCE.
 */
package app.ui;

import android.view.View;

/**
 * 空点击监听器。
 */
public final class NoOpClickListener59 implements View.OnClickListener {
  public static final NoOpClickListener59 INSTANCE = new NoOpClickListener59();

  @Override
  public final void onClick(View v) {
  }
}
