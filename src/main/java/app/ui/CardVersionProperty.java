/*
 * Property reference for the cardVersion field of SearchPovCardVMState, shared through the
 * INSTANCE singleton; get casts the receiver to that state class and returns the field as an
 * Object.
 */
package app.ui;

/**
 * Property reference to the cardVersion field of SearchPovCardVMState.
 */
public final class CardVersionProperty extends PropertyReferenceBase {
   public static final CardVersionProperty INSTANCE = new CardVersionProperty();

   public CardVersionProperty() {
      super(SearchPovCardVMState.class, "cardVersion", "getCardVersion()J", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((SearchPovCardVMState)receiver).cardVersion;
   }
}
