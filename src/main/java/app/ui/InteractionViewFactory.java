/*
 * Singleton two-argument function that builds a view with LayoutFactory3.createHeightAdjustedFrame
 * from a Context and a List.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class InteractionViewFactory extends CallableReferenceImpl implements Function2 {
   public static final InteractionViewFactory INSTANCE = new InteractionViewFactory();

   public InteractionViewFactory() {
      super(2, LayoutFactory3.class, "getTakoInteractionView", "getTakoInteractionView(Landroid/content/Context;Ljava/util/List;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Boolean;)Landroid/view/View;", 1);
   }

   @Override
   public final Object invoke(Object context, Object values) {
      // The third argument is always false here, and the list is passed through unchanged; a first
      // argument that is not a Context throws ClassCastException.
      return LayoutFactory3.createHeightAdjustedFrame((Context) context, (List) values, false);
   }
}
