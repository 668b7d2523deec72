/*
 * A property reference to MusicDetailState's musicDetail field. The shared INSTANCE reads it
 * directly from a MusicDetailState receiver.
 */
package app.ui;

public final class MusicDetailProperty5 extends PropertyReference {
   public static final MusicDetailProperty5 INSTANCE = new MusicDetailProperty5();

   public MusicDetailProperty5() {
      super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((MusicDetailState)receiver).musicDetail;
   }
}
