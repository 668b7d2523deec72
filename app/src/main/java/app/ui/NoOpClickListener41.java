/*
 * A shared click listener that ignores clicks; reuse INSTANCE instead of creating new ones.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener41 implements View.OnClickListener {
   public static final NoOpClickListener41 INSTANCE = new NoOpClickListener41();

   @Override
   public final void onClick(View view) {
   }
}
