/*
 * Base for self-typed dialog builders. It wraps the given context in a ContextThemeWrapper, using
 * the theme style returned by the shared StaticInstanceHolder instance.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class DialogBuilderBase2<T extends DialogBuilderBase2<T>> {
   public final Context context;

   public DialogBuilderBase2(Context context) {
      super();
      int themeStyle = StaticInstanceHolder.instance.getThemeStyle(context);
      this.context = (Context)(new ContextThemeWrapper(context, themeStyle));
   }
}
