/*
 * Singleton property reference to the musicDetail field of MusicDetailState. get casts its
 * receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class MusicDetailAccessor extends PropertyReferenceBase {
   public static final MusicDetailAccessor INSTANCE = new MusicDetailAccessor();

   @Override
   public final Object get(Object receiver) {
      return ((MusicDetailState)receiver).musicDetail;
   }

   public MusicDetailAccessor() {
      super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
