/*
 * Singleton property reference that returns realAwemeMap, a Map, from a StoryArchiveV2State.
 */
package app.ui;

public final class RealAwemeMapAccessor extends PropertyGetterReference {
   public static final RealAwemeMapAccessor INSTANCE = new RealAwemeMapAccessor();

   @Override
   public final Object get(Object state) {
      return ((StoryArchiveV2State)state).realAwemeMap;
   }

   public RealAwemeMapAccessor() {
      super(StoryArchiveV2State.class, "realAwemeMap", "getRealAwemeMap()Ljava/util/Map;", 0);
   }
}
