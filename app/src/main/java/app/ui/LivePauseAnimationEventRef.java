package app.ui;

/**
 * Shared INSTANCE exposes CellEvents.livePauseAnimationEvent; get throws ClassCastException for
 * any other source.
 */
public final class LivePauseAnimationEventRef extends PropertyReference {
   public static final LivePauseAnimationEventRef INSTANCE = new LivePauseAnimationEventRef();

   @Override
   public Object get(Object source) {
      return ((CellEvents) source).livePauseAnimationEvent;
   }

   public LivePauseAnimationEventRef() {
      super(CellEvents.class, "livePauseAnimationEvent",
            "getLivePauseAnimationEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
