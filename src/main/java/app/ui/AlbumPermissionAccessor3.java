/*
 * Singleton property reference to AlbumState.albumPermissionStatus; get reads that field after
 * casting its argument to AlbumState, and other argument types fail with ClassCastException.
 */
package app.ui;

public final class AlbumPermissionAccessor3 extends StatePropertyReference {

  public static final AlbumPermissionAccessor3 INSTANCE = new AlbumPermissionAccessor3();

  public AlbumPermissionAccessor3() {
    super(AlbumState.class, "albumPermissionStatus", "getAlbumPermissionStatus()Lcom/ss/android/ugc/aweme/poi/commonalbum/model/AlbumPermissionStatus;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).albumPermissionStatus;
  }
}
