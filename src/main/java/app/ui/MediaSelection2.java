/*
 * Holds a media list and a multi-select flag. The mask constructor swaps in defaults bit by bit,
 * so the no-argument form (mask 7) gives a null list and multiSelect false.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel;

import java.util.List;

/**
 * 媒体选择结果
 */
public final class MediaSelection2 {

    public final List<TikTokMediaModel> mediaList;
    public final boolean multiSelect;

    // bit 0 of mask: use default index, bit 1: use default list
    public MediaSelection2(List list, int index, int mask) {
        // Example: mask 2 keeps the given index but replaces the list with null. multiSelect is
        // false on this path whatever the inputs.
        this((mask & 1) != 0 ? -1 : index, false, (mask & 2) != 0 ? null : list);
    }

    public MediaSelection2(int index, boolean multiSelect, List list) {
        this.mediaList = list;
        this.multiSelect = multiSelect;
    }

    public MediaSelection2() {
        this(null, 0, 7);
    }

}
