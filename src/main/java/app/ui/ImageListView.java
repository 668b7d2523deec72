/*
 * A view contract for an image list: setting images, selecting one, toggling the empty state and
 * observing selection.
 */
package app.ui;

import java.util.List;

public interface ImageListView extends ComponentMarker {
    LiveDataSourceAdapter<AigcModelItem> observeImages();

    boolean isSelecting();

    void setImages(List<AigcModelItem> images);

    void selectImage(AigcModelItem image);

    void setEmptyState(boolean show);
}
