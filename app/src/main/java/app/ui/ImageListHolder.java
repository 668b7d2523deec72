/*
 * Extends FeedCardBase with a single accessor that returns a list of ImageItem3 entries.
 */
package app.ui;

import java.util.List;

public interface ImageListHolder extends FeedCardBase {
   List<ImageItem3> getImageList();
}
