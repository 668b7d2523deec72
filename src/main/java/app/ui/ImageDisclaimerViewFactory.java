/*
 * Singleton two-argument function that builds the getContainerImageDisclaimer view from a Context
 * and a List, passing the list through LayoutFactory3.createParams and using a fixed resource id.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ImageDisclaimerViewFactory extends FunctionReferenceImpl implements Function2 {
   public static final ImageDisclaimerViewFactory INSTANCE = new ImageDisclaimerViewFactory();

   public ImageDisclaimerViewFactory() {
      super(2, LayoutFactory3.class, "getContainerImageDisclaimer", "getContainerImageDisclaimer(Landroid/content/Context;Ljava/util/List;)Landroid/view/View;", 1);
   }

   @Override
   public final Object invoke(Object context, Object values) {
      // If the first argument is not a Context or the second is not a List, the cast throws
      // ClassCastException.
      return LayoutFactory3.createView((Context) context, com.ss.android.ugc.tiktok.lite.R.id.eh1, LayoutFactory3.createParams((List) values));
   }
}
