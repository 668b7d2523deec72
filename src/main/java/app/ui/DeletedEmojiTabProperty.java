/*
 * Singleton property reference that reads deletedEmojiTab, an indexed value, from a
 * BulletinEmojiDetailState.
 */
package app.ui;

public final class DeletedEmojiTabProperty extends PropertyReference {
   public static final DeletedEmojiTabProperty MaskCallbacks = new DeletedEmojiTabProperty();

   public DeletedEmojiTabProperty() {
      super(BulletinEmojiDetailState.class, "deletedEmojiTab", "getDeletedEmojiTab()Lkotlin/collections/IndexedValue;", 0);
   }

   /**
    * The cast throws ClassCastException for any other state type.
    */
   public Object get(Object state) {
      return ((BulletinEmojiDetailState)state).deletedEmojiTab;
   }
}
