package app.ui;

/**
 * Shared INSTANCE exposes HolderEventSource.onHolderResumeEvent; get throws ClassCastException for
 * other sources.
 */
public final class HolderResumeEventRef extends PropertyReference {
   public static final HolderResumeEventRef INSTANCE = new HolderResumeEventRef();

   @Override
   public Object get(Object source) {
      return ((HolderEventSource) source).onHolderResumeEvent;
   }

   public HolderResumeEventRef() {
      super(HolderEventSource.class, "onHolderResumeEvent",
            "getOnHolderResumeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
