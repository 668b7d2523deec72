/*
 * Singleton property reference for the collectionAwemeData field of StoryArchiveV2State; get reads
 * the field directly, and a state of any other type fails the cast.
 */
package app.ui;

public final class CollectionAwemeDataProperty extends PropertyGetterReference {
   public static final CollectionAwemeDataProperty INSTANCE = new CollectionAwemeDataProperty();

   @Override
   public final Object get(Object state) {
      return ((StoryArchiveV2State)state).collectionAwemeData;
   }

   public CollectionAwemeDataProperty() {
      super(
         StoryArchiveV2State.class,
         "collectionAwemeData",
         "getCollectionAwemeData()Lcom/ss/android/ugc/aweme/story/archive2/StoryArchiveV2CollectionAwemeData;",
         0
      );
   }
}
