/*
 * Singleton property reference that reads bulletinEmojiList from a BulletinEmojiDetailState and
 * records its name and getter signature.
 */
package app.ui;

public final class BulletinEmojiListProperty extends PropertyReference {
   public static final BulletinEmojiListProperty MaskCallbacks = new BulletinEmojiListProperty();

   public BulletinEmojiListProperty() {
      super(BulletinEmojiDetailState.class, "bulletinEmojiList", "getBulletinEmojiList()Ljava/util/List;", 0);
   }

   /**
    * The cast throws ClassCastException for any other state type.
    */
   public Object get(Object state) {
      return ((BulletinEmojiDetailState)state).bulletinEmojiList;
   }
}
