/*
 * Singleton property reference that reads loadState from a BulletinEmojiDetailState and records
 * its name and getter signature.
 */
package app.ui;

public final class EmojiDetailLoadStateProperty extends PropertyReference {
   public static final EmojiDetailLoadStateProperty MaskCallbacks = new EmojiDetailLoadStateProperty();

   public EmojiDetailLoadStateProperty() {
      super(BulletinEmojiDetailState.class, "loadState", "getLoadState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinEmojiDetailListLoadStatus;", 0);
   }

   /**
    * The cast throws ClassCastException for any other state type.
    */
   public Object get(Object state) {
      return ((BulletinEmojiDetailState)state).loadState;
   }
}
