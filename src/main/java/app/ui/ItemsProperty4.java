package app.ui;

/**
 * Reads the items list from a StoryGalleryListState; cast enforced.
 */
public final class ItemsProperty4 extends StatePropertyReference {
   public static final ItemsProperty4 INSTANCE = new ItemsProperty4();

   public ItemsProperty4() {
      super(StoryGalleryListState.class, "items", "getItems()Ljava/util/List;", 0);
   }

   public final Object get(Object state) {
      return ((StoryGalleryListState)state).items;
   }
}
