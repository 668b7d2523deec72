/*
 * Singleton property reference reading MusicDetailState.musicDetail. It registers the owner class,
 * property name and getter signature with PropertyReferenceBase.
 */
package app.ui;

public final class MusicDetailFetcher extends PropertyReferenceBase {
   public static final MusicDetailFetcher INSTANCE = new MusicDetailFetcher();

   @Override
   public final Object get(Object receiver) {
      return ((MusicDetailState)receiver).musicDetail;
   }

   public MusicDetailFetcher() {
      super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
