package app.ui;

/**
 * Singleton reference to CellEvents.playProgressEvent; behaves the same as the A variant.
 */
public final class PlayProgressEventPropertyB extends PropertyReference3 {
   public static final PlayProgressEventPropertyB INSTANCE = new PlayProgressEventPropertyB();

   @Override
   public final Object get(Object source) {
      return ((CellEvents)source).playProgressEvent;
   }

   public PlayProgressEventPropertyB() {
      super(CellEvents.class, "playProgressEvent", "getPlayProgressEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
