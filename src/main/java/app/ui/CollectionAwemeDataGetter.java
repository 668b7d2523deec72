/*
 * Shared property reference whose get casts the state to StoryArchiveV2State and returns its
 * collectionAwemeData; the owner class, name and getter signature are passed to the base.
 */
package app.ui;

public final class CollectionAwemeDataGetter extends PropertyGetterReference {
   public static final CollectionAwemeDataGetter INSTANCE = new CollectionAwemeDataGetter();

   @Override
   public final Object get(Object state) {
      return ((StoryArchiveV2State)state).collectionAwemeData;
   }

   public CollectionAwemeDataGetter() {
      super(
         StoryArchiveV2State.class,
         "collectionAwemeData",
         "getCollectionAwemeData()Lcom/ss/android/ugc/aweme/story/archive2/StoryArchiveV2CollectionAwemeData;",
         0
      );
   }
}
