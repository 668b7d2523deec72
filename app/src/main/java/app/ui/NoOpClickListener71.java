/*
 * Click listener whose onClick does nothing; a single shared INSTANCE is provided.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener71 implements View.OnClickListener {
   public static final NoOpClickListener71 INSTANCE = new NoOpClickListener71();

   @Override
   public final void onClick(View view) {}
}
