/*
 * Singleton two-argument function that passes a Context and a List straight to
 * LayoutFactory3.createWrapWidthFrame and returns the view it builds; the superclass is given the
 * getContainerText name and signature.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ContainerTextViewFactory extends FunctionReferenceImpl implements Function2 {
   public static final ContainerTextViewFactory INSTANCE = new ContainerTextViewFactory();

   public ContainerTextViewFactory() {
      super(2, LayoutFactory3.class, "getContainerText", "getContainerText(Landroid/content/Context;Ljava/util/List;)Landroid/view/View;", 1);
   }

   @Override
   public final Object invoke(Object context, Object values) {
      return LayoutFactory3.createWrapWidthFrame((Context) context, (List) values);
   }
}
