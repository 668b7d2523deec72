/*
 * Singleton reference for AlbumState's Boolean albumPermissionDone; get casts the object to
 * AlbumState and returns the field, possibly null.
 */
package app.ui;

public final class AlbumPermissionDoneAccessor2 extends StatePropertyReference {

  public static final AlbumPermissionDoneAccessor2 INSTANCE = new AlbumPermissionDoneAccessor2();

  public AlbumPermissionDoneAccessor2() {
    super(AlbumState.class, "albumPermissionDone", "getAlbumPermissionDone()Ljava/lang/Boolean;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).albumPermissionDone;
  }
}
