/*
 * Click listener that ignores every click; code can share the single static instance instead of
 * creating new ones.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener74 implements View.OnClickListener {
  public static final NoOpClickListener74 instance = new NoOpClickListener74();
  @Override
  public final void onClick(View view) {
  }
}
