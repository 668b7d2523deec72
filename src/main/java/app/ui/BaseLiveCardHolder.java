/*
 * Base holder for a live card module view, and it carries only the card name.
 */
package app.ui;

import android.content.Context;

public abstract class BaseLiveCardHolder<T extends CardModuleView<?, ?>> {
   public String cardName;

   public BaseLiveCardHolder(Context context) {
   }
}
