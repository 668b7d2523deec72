/*
 * Shared instance reading the generatingElement field of a DividerState receiver, described to the
 * base by owner class, name and getter signature.
 */
package app.ui;

public final class GeneratingElementProperty extends PropertyGetter {
   public static final GeneratingElementProperty INSTANCE = new GeneratingElementProperty();

   public GeneratingElementProperty() {
      super(DividerState.class, "generatingElement", "getGeneratingElement()Lcom/ss/android/ugc/aweme/socialavatar/saas/mixstudio/MixStudioElement;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((DividerState)receiver).generatingElement;
   }
}
