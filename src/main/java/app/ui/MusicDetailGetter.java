/*
 * Singleton property reference that returns musicDetail from a MusicDetailState receiver. The cast
 * fails with ClassCastException for other types.
 */
package app.ui;

public final class MusicDetailGetter extends PropertyReferenceBase {
   public static final MusicDetailGetter INSTANCE = new MusicDetailGetter();

   @Override
   public final Object get(Object receiver) {
      return ((MusicDetailState)receiver).musicDetail;
   }

   public MusicDetailGetter() {
      super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
