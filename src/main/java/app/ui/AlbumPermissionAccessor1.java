/*
 * Singleton property reference for AlbumState.albumPermissionStatus; get casts its argument to
 * AlbumState and returns that field, throwing ClassCastException for other types.
 */
package app.ui;

public final class AlbumPermissionAccessor1 extends StatePropertyReference {

  public static final AlbumPermissionAccessor1 INSTANCE = new AlbumPermissionAccessor1();

  public AlbumPermissionAccessor1() {
    super(AlbumState.class, "albumPermissionStatus", "getAlbumPermissionStatus()Lcom/ss/android/ugc/aweme/poi/commonalbum/model/AlbumPermissionStatus;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).albumPermissionStatus;
  }
}
