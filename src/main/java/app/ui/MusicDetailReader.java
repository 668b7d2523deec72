/*
 * Singleton property reference to MusicDetailState's musicDetail. get returns the field after
 * casting the receiver, so the receiver must be that state type.
 */
package app.ui;

public final class MusicDetailReader extends PropertyReferenceBase {
   public static final MusicDetailReader INSTANCE = new MusicDetailReader();

   @Override
   public final Object get(Object receiver) {
      return ((MusicDetailState)receiver).musicDetail;
   }

   public MusicDetailReader() {
      super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
