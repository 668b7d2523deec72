/*
 * Singleton two-argument function that builds a FrameLayout from a Context and a List, using
 * layout params from LayoutFactory3.createParams and a fixed resource id.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class DeepThinkContainerViewFactory2 extends CallableReferenceImpl implements Function2 {
   public static final DeepThinkContainerViewFactory2 INSTANCE = new DeepThinkContainerViewFactory2();

   public DeepThinkContainerViewFactory2() {
      super(2, LayoutFactory3.class, "getTakoDeepThinkContainerView", "getTakoDeepThinkContainerView(Landroid/content/Context;Ljava/util/List;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Integer;)Landroid/view/View;", 1);
   }

   @Override
   public final Object invoke(Object context, Object values) {
      // The cast throws ClassCastException if createView returns a view that is not a FrameLayout
      // for this id; the direction from RtlUtils6 is applied before the layout is returned, so
      // callers get a view that is already oriented.
      FrameLayout layout = (FrameLayout)LayoutFactory3.createView((Context) context, com.ss.android.ugc.tiktok.lite.R.id.egi, LayoutFactory3.createParams((List) values));
      CardRtlUtils.applyRtlDirection(layout, RtlUtils6.getDirection());
      return layout;
   }
}
