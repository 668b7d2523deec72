/*
 * Singleton property reference that returns collectionAwemeData from a StoryArchiveV2State; the
 * constructor gives the base reference the owner class, the property name and the getter
 * signature.
 */
package app.ui;

public final class CollectionAwemeDataAccessor extends PropertyGetterReference {
   public static final CollectionAwemeDataAccessor INSTANCE = new CollectionAwemeDataAccessor();

   @Override
   public final Object get(Object state) {
      return ((StoryArchiveV2State)state).collectionAwemeData;
   }

   public CollectionAwemeDataAccessor() {
      super(
         StoryArchiveV2State.class,
         "collectionAwemeData",
         "getCollectionAwemeData()Lcom/ss/android/ugc/aweme/story/archive2/StoryArchiveV2CollectionAwemeData;",
         0
      );
   }
}
