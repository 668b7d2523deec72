/*
 * A shared singleton property reference to the boolean show field of RecommendEffectGuideStates.
 */
package app.ui;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowPropertyAlternateReference extends PropertyReference1Impl {
   public static final ShowPropertyAlternateReference INSTANCE = new ShowPropertyAlternateReference();

   public ShowPropertyAlternateReference() {
      super(RecommendEffectGuideStates.class, "show", "getShow()Z", 0);
   }

   @Override
   public final Object get(Object receiver) {
      // The field is read directly and boxed; a receiver of any other type throws
      // ClassCastException.
      return ((RecommendEffectGuideStates)receiver).show;
   }
}
