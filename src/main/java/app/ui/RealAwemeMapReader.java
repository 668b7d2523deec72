/*
 * Property reference that reads realAwemeMap from a StoryArchiveV2State and registers its getter
 * with the base.
 */
package app.ui;

public final class RealAwemeMapReader extends PropertyGetterReference {
   public static final RealAwemeMapReader INSTANCE = new RealAwemeMapReader();

   @Override
   public final Object get(Object state) {
      return ((StoryArchiveV2State)state).realAwemeMap;
   }

   public RealAwemeMapReader() {
      super(StoryArchiveV2State.class, "realAwemeMap", "getRealAwemeMap()Ljava/util/Map;", 0);
   }
}
