/*
 * Wraps CollageEditPanel.onReplaceImage as a one-argument Kotlin function: invoke casts the
 * argument to CollageItemData, passes it to the panel given at construction and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplaceImageFunction2 extends FunctionReferenceBase implements Function1 {
   public ReplaceImageFunction2(CollageEditPanel panel) {
      super(1, panel, CollageEditPanel.class, "onReplaceImage",
            "onReplaceImage(Lcom/ss/android/ugc/aweme/image/collage/model/CollageItemData;)V", 0);
   }

   @Override
   public final Object invoke(Object value) {
      CollageItemData item = (CollageItemData)value;
      ((CollageEditPanel)this.receiver).onReplaceImage(item);
      return Unit.INSTANCE;
   }
}
