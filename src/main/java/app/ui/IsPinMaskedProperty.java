/*
 * Exposes PinSetViewState's isPinMasked flag as a property accessor through one shared singleton.
 */
package app.ui;

public final class IsPinMaskedProperty extends PropertyAccessor {
   public static final IsPinMaskedProperty INSTANCE = new IsPinMaskedProperty();

   @Override
   public final Object get(Object receiver) {
      return ((PinSetViewState)receiver).isPinMasked;
   }

   public IsPinMaskedProperty() {
      // The getter name passed here is isPinMasked, not a get-prefixed name.
      super(PinSetViewState.class, "isPinMasked", "isPinMasked()Z", 0);
   }
}
