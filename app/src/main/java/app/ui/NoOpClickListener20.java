/*
 * Shared click listener instance whose onClick ignores every click it receives.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener20 implements View.OnClickListener {
   public static final NoOpClickListener20 INSTANCE = new NoOpClickListener20();

   @Override
   public final void onClick(View view) {
   }
}
