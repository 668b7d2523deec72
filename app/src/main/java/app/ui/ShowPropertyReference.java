/*
 * A singleton Kotlin property reference whose get reads the show flag of a
 * RecommendEffectGuideStates receiver.
 */
package app.ui;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowPropertyReference extends PropertyReference1Impl {
   public static final ShowPropertyReference INSTANCE = new ShowPropertyReference();

   public ShowPropertyReference() {
      // In getShow()Z the trailing Z is the JVM descriptor for a boolean return.
      super(RecommendEffectGuideStates.class, "show", "getShow()Z", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((RecommendEffectGuideStates)receiver).show;
   }
}
