/*
 * A second do-nothing click listener: onClick discards the view, and INSTANCE offers one shared
 * copy.
 */
package app.ui;

import android.view.View;

public final class EmptyClickListenerTwo implements View.OnClickListener {
   public static final EmptyClickListenerTwo INSTANCE = new EmptyClickListenerTwo();

   public EmptyClickListenerTwo() {
   }

   @Override
   public final void onClick(View view) {
   }
}
