package app.ui;

import java.util.ArrayList;

/**
 * Container for a list of {@link ClipSegmentInfo} items.
 */
public final class ClipInfoList {
    /**
     * The list is final and created empty, so callers add items to it in place.
     */
    public final ArrayList<ClipSegmentInfo> infos = new ArrayList<>();
}
