/*
 * Live card holder specialised to PopupCardView2 modules, which passes its context to the base
 * constructor.
 */
package app.ui;

import android.content.Context;

public final class LiveCardHolder extends BaseLiveCardHolder<PopupCardView2> {
   public LiveCardHolder(Context context) {
      super(context);
   }
}
