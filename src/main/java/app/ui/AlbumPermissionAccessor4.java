/*
 * Singleton reference for the albumPermissionStatus property of AlbumState; get casts to
 * AlbumState and returns the field, throwing ClassCastException when given another type.
 */
package app.ui;

public final class AlbumPermissionAccessor4 extends StatePropertyReference {

  public static final AlbumPermissionAccessor4 INSTANCE = new AlbumPermissionAccessor4();

  public AlbumPermissionAccessor4() {
    super(AlbumState.class, "albumPermissionStatus", "getAlbumPermissionStatus()Lcom/ss/android/ugc/aweme/poi/commonalbum/model/AlbumPermissionStatus;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).albumPermissionStatus;
  }
}
