/*
 * Shared property reference whose get reads the realAwemeMap field of the given
 * StoryArchiveV2State.
 */
package app.ui;

public final class RealAwemeMapGetter extends PropertyGetterReference {
   public static final RealAwemeMapGetter INSTANCE = new RealAwemeMapGetter();

   @Override
   public final Object get(Object state) {
      return ((StoryArchiveV2State)state).realAwemeMap;
   }

   public RealAwemeMapGetter() {
      super(StoryArchiveV2State.class, "realAwemeMap", "getRealAwemeMap()Ljava/util/Map;", 0);
   }
}
