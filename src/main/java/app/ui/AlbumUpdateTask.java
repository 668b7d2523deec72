/*
 * Task that turns on multi-select for the album adapter. It then tells the adapter's selection
 * listener, if one is set, which album changed and the captured selected state.
 */
package app.ui;

public final class AlbumUpdateTask implements Task5 {
  public final MvImageAlbumAdapter loader;
  public final MediaSelection album;
  public final boolean selected;

  @Override
  public final void run() {
    MvImageAlbumAdapter mediaAlbumLoader = loader;
    MediaSelection targetAlbum = album;
    boolean selectionState = selected;
    // Set first, so the listener call happens with multi-select already on.
    mediaAlbumLoader.allowMultiSelect = true;
    SelectionChangeListener listener = mediaAlbumLoader.selectionListener;
    if (listener != null) {
      listener.onSelectionChanged(targetAlbum, selectionState);
    }
  }

  public AlbumUpdateTask(MvImageAlbumAdapter loader, MediaSelection album, boolean selected) {
    this.loader = loader;
    this.album = album;
    this.selected = selected;
  }
}
