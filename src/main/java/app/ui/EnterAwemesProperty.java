/*
 * Exposes TakoInnerState's enterAwemes field as a read-only property reference through a single
 * shared INSTANCE. get casts the receiver to TakoInnerState.
 */
package app.ui;

public final class EnterAwemesProperty extends PropertyReference {
   public static final EnterAwemesProperty INSTANCE = new EnterAwemesProperty();

   @Override
   public final Object get(Object receiver) {
      return ((TakoInnerState)receiver).enterAwemes;
   }

   public EnterAwemesProperty() {
      super(TakoInnerState.class, "enterAwemes", "getEnterAwemes()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
