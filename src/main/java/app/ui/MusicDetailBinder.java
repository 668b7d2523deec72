/*
 * Singleton property reference whose get casts the receiver to MusicDetailState and returns its
 * musicDetail. Any other receiver type throws ClassCastException.
 */
package app.ui;

public final class MusicDetailBinder extends PropertyReferenceBase {
   public static final MusicDetailBinder INSTANCE = new MusicDetailBinder();

   @Override
   public final Object get(Object receiver) {
      return ((MusicDetailState)receiver).musicDetail;
   }

   public MusicDetailBinder() {
      super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
