/*
 * Mutable state for a media selection: the selectable item set, an image list, creative info,
 * several position indexes and a gallery listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

import java.util.ArrayList;
import java.util.Set;

public final class MediaSelectionState {
    public final String tag;
    public boolean enabled;
    public final ArrayList<SingleImageData> images;
    public CreativeInfo creativeInfo;
    public final Set<MediaSelectable> selectedItems;
    public int anchorIndex;
    public int pendingIndex;
    public int focusIndex;
    public int lastIndex;
    public int sourceIndex;
    public GalleryListener selectListener;

    /**
     * The marker is ignored and set is stored as given through an unchecked cast, not copied; the
     * anchor, focus, source and last indexes start at -1, pendingIndex at 0, and tag is always
     * empty.
     */
    public MediaSelectionState(LayoutMarker marker, Set<? extends MediaSelectable> set) {
        String str;
        selectedItems = (Set<MediaSelectable>) set;
        anchorIndex = -1;
        focusIndex = -1;
        images = new ArrayList();
        sourceIndex = -1;
        str = "";
        tag = str;
        enabled = true;
        lastIndex = -1;
    }
}
