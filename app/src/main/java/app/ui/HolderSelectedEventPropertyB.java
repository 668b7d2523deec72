package app.ui;

/**
 * Singleton reference to onHolderSelectedEvent; identical in behaviour to
 * HolderSelectedEventProperty and the C variant.
 */
public final class HolderSelectedEventPropertyB extends PropertyReference3 {
   public static final HolderSelectedEventPropertyB INSTANCE = new HolderSelectedEventPropertyB();

   @Override
   public final Object get(Object source) {
      return ((HolderEventSource)source).onHolderSelectedEvent;
   }

   public HolderSelectedEventPropertyB() {
      super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
