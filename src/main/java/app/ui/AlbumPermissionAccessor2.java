/*
 * Singleton reference to the albumPermissionStatus property of AlbumState; get casts the object to
 * AlbumState and reads the field, so any other type throws ClassCastException.
 */
package app.ui;

public final class AlbumPermissionAccessor2 extends StatePropertyReference {

  public static final AlbumPermissionAccessor2 INSTANCE = new AlbumPermissionAccessor2();

  public AlbumPermissionAccessor2() {
    super(AlbumState.class, "albumPermissionStatus", "getAlbumPermissionStatus()Lcom/ss/android/ugc/aweme/poi/commonalbum/model/AlbumPermissionStatus;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).albumPermissionStatus;
  }
}
