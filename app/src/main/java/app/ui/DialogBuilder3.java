/*
 * Adds a forceShow flag and a tag to the themed, self-typed builder base.
 */
package app.ui;

import android.content.Context;

public class DialogBuilder3<T extends DialogBuilder3<T>> extends DialogBuilderBase2<T> {
   public boolean forceShow;
   public String tag;

   public DialogBuilder3(Context context) {
      super(context);
   }
}
