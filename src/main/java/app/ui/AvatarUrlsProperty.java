/*
 * Shared object whose get returns the avatarUrls List of an AlveVexLeftState itself; arguments of
 * other types fail the cast.
 */
package app.ui;

/**
 * Read-only singleton reference to AlveVexLeftState.avatarUrls, a List.
 */
public final class AvatarUrlsProperty extends PropertyReference {
   public static final AvatarUrlsProperty INSTANCE = new AvatarUrlsProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).avatarUrls;
   }

   public AvatarUrlsProperty() {
      super(AlveVexLeftState.class, "avatarUrls", "getAvatarUrls()Ljava/util/List;", 0);
   }
}
