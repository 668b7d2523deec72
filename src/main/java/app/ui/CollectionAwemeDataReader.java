/*
 * Singleton property reference that reads collectionAwemeData from a StoryArchiveV2State,
 * registering the owner class, property name and getter signature with its base reference.
 */
package app.ui;

public final class CollectionAwemeDataReader extends PropertyGetterReference {
   public static final CollectionAwemeDataReader INSTANCE = new CollectionAwemeDataReader();

   @Override
   public final Object get(Object state) {
      return ((StoryArchiveV2State)state).collectionAwemeData;
   }

   public CollectionAwemeDataReader() {
      super(
         StoryArchiveV2State.class,
         "collectionAwemeData",
         "getCollectionAwemeData()Lcom/ss/android/ugc/aweme/story/archive2/StoryArchiveV2CollectionAwemeData;",
         0
      );
   }
}
