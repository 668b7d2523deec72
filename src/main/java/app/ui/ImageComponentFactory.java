/*
 * Supplies, as a no-argument Kotlin function, a new ImageComponent built from an empty list and
 * null arguments on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;

import kotlin.jvm.functions.Function0;

public final class ImageComponentFactory extends LambdaBase implements Function0 {
   public ImageComponentFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new ImageComponent(EmptyListImpl.INSTANCE, null, null, null, null, 62);
   }
}
