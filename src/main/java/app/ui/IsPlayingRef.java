/*
 * Exposes isPlaying of a StripMusicPreviewState through one shared INSTANCE whose get casts its
 * argument and reads the field.
 */
package app.ui;

public final class IsPlayingRef extends StatePropertyReference {
   public static final IsPlayingRef INSTANCE = new IsPlayingRef();

   public IsPlayingRef() {
      super(StripMusicPreviewState.class, "isPlaying", "isPlaying()Z", 0);
   }

   @Override
   public Object get(Object state) {
      return ((StripMusicPreviewState) state).isPlaying;
   }
}
