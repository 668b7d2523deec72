/*
 * Singleton property reference that reads the landingEmoji string from a BulletinEmojiDetailState.
 */
package app.ui;

public final class LandingEmojiProperty extends PropertyReference {
   public static final LandingEmojiProperty MaskCallbacks = new LandingEmojiProperty();

   public LandingEmojiProperty() {
      super(BulletinEmojiDetailState.class, "landingEmoji", "getLandingEmoji()Ljava/lang/String;", 0);
   }

   /**
    * The cast throws ClassCastException for any other state type.
    */
   public Object get(Object state) {
      return ((BulletinEmojiDetailState)state).landingEmoji;
   }
}
