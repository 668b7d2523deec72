/*
 * Callback that redraws an album; the page handler passes its loaded-type bit mask as priority.
 */
package app.ui;

public interface AlbumRefresher {
  void refreshAlbum(
      MediaSelection album,
      boolean forceReload,
      int priority,
      boolean isNewAlbum,
      boolean hasMainLoad,
      boolean hasExtraLoad,
      boolean allowMultiSelect);
}
