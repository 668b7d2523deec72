/*
 * Singleton two-argument function that builds a view with LayoutFactory3.createMaskedView from the
 * Context alone.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class MaskedViewFactory2 extends FunctionReferenceImpl implements Function2 {
   public static final MaskedViewFactory2 INSTANCE = new MaskedViewFactory2();

   public MaskedViewFactory2() {
      super(2, LayoutFactory3.class, "createMaskedView", "createMaskedView(Landroid/content/Context;Ljava/util/List;)Landroid/view/View;", 1);
   }

   @Override
   public final Object invoke(Object context, Object values) {
      // The second argument is ignored, so any value, including null, is accepted without being
      // cast.
      return LayoutFactory3.createMaskedView((Context) context);
   }
}
