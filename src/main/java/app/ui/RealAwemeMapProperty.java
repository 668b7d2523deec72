/*
 * Singleton property reference for realAwemeMap on StoryArchiveV2State; a state of any other type
 * fails the cast.
 */
package app.ui;

public final class RealAwemeMapProperty extends PropertyGetterReference {
   public static final RealAwemeMapProperty INSTANCE = new RealAwemeMapProperty();

   @Override
   public final Object get(Object state) {
      return ((StoryArchiveV2State)state).realAwemeMap;
   }

   public RealAwemeMapProperty() {
      super(StoryArchiveV2State.class, "realAwemeMap", "getRealAwemeMap()Ljava/util/Map;", 0);
   }
}
