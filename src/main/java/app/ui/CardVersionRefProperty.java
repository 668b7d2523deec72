/*
 * Singleton property reference naming cardVersion on SearchPovCardVMState; get casts its receiver
 * to that class, so passing any other type throws ClassCastException, and returns the field.
 */
package app.ui;

/**
 * Property reference to the cardVersion field of SearchPovCardVMState.
 */
public final class CardVersionRefProperty extends PropertyReferenceBase {
   public static final CardVersionRefProperty INSTANCE = new CardVersionRefProperty();

   public CardVersionRefProperty() {
      super(SearchPovCardVMState.class, "cardVersion", "getCardVersion()J", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((SearchPovCardVMState)receiver).cardVersion;
   }
}
