/*
 * Property reference whose get reads backPressedEvent from a TakoFragmentState receiver; a
 * receiver of another type fails the cast.
 */
package app.ui;

public final class BackPressedEventProperty extends PropertyReference {

   public static final BackPressedEventProperty INSTANCE = new BackPressedEventProperty();

   @Override
   public Object get(Object receiver) {
      return ((TakoFragmentState)receiver).backPressedEvent;
   }

   public BackPressedEventProperty() {
      super(TakoFragmentState.class, "backPressedEvent", "getBackPressedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
