/*
 * Singleton property reference that returns inputContainerTranslationY from an EventQueryOwnerB
 * receiver as a boxed object; the base gets owner, name and signature.
 */
package app.ui;

public final class InputContainerTranslationYProperty extends PropertyGetter {
   public static final InputContainerTranslationYProperty INSTANCE = new InputContainerTranslationYProperty();

   public InputContainerTranslationYProperty() {
      super(EventQueryOwnerB.class, "inputContainerTranslationY", "getInputContainerTranslationY()F", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((EventQueryOwnerB)receiver).inputContainerTranslationY;
   }
}
