/*
 * Singleton property reference to AlbumState.albumPermissionDone, a Boolean; get casts its
 * argument to AlbumState and returns the field, which may be null.
 */
package app.ui;

public final class AlbumPermissionDoneAccessor1 extends StatePropertyReference {

  public static final AlbumPermissionDoneAccessor1 INSTANCE = new AlbumPermissionDoneAccessor1();

  public AlbumPermissionDoneAccessor1() {
    super(AlbumState.class, "albumPermissionDone", "getAlbumPermissionDone()Ljava/lang/Boolean;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).albumPermissionDone;
  }
}
