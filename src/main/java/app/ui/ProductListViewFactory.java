/*
 * Singleton two-argument function that builds the getProductListView view from a Context and a
 * List, passing the list through LayoutFactory3.createParams and using a fixed resource id.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ProductListViewFactory extends CallableReferenceImpl implements Function2 {
   public static final ProductListViewFactory INSTANCE = new ProductListViewFactory();

   public ProductListViewFactory() {
      super(2, LayoutFactory3.class, "getProductListView", "getProductListView(Landroid/content/Context;Ljava/util/List;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Integer;)Landroid/view/View;", 1);
   }

   @Override
   public final Object invoke(Object context, Object values) {
      // Only the context and the list are forwarded; if the first argument is not a Context or the
      // second is not a List, the cast throws ClassCastException.
      return LayoutFactory3.createView((Context) context, com.ss.android.ugc.tiktok.lite.R.id.ehs, LayoutFactory3.createParams((List) values));
   }
}
