/*
 * Singleton property reference that reads generatingElement from a DividerState; the constructor
 * registers the owner class, property name and getter signature.
 */
package app.ui;

public final class GeneratingElementAltProperty extends PropertyGetter {
   public static final GeneratingElementAltProperty INSTANCE = new GeneratingElementAltProperty();

   public GeneratingElementAltProperty() {
      super(DividerState.class, "generatingElement", "getGeneratingElement()Lcom/ss/android/ugc/aweme/socialavatar/saas/mixstudio/MixStudioElement;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((DividerState)receiver).generatingElement;
   }
}
