/*
 * Exposes ContactSelectorState's contactSelectorStateUpdateEvent as a property accessor through
 * one shared singleton.
 */
package app.ui;

public final class ContactSelectorStateProperty extends PropertyAccessor {
   public static final ContactSelectorStateProperty INSTANCE = new ContactSelectorStateProperty();

   @Override
   public final Object get(Object receiver) {
      // The receiver must be a ContactSelectorState; any other type throws ClassCastException.
      return ((ContactSelectorState)receiver).contactSelectorStateUpdateEvent;
   }

   public ContactSelectorStateProperty() {
      super(ContactSelectorState.class, "contactSelectorStateUpdateEvent",
            "getContactSelectorStateUpdateEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
