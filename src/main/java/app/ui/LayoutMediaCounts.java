/*
 * Counts entries in a CameraLayoutModel's media lists: the total of layoutItemSources, or how many
 * elements of layoutItemSources or layoutItemTypes equal one given enum constant. A null list
 * counts as zero, and elements are compared by identity, so null entries never match.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel;
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaSource;
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType;

import java.util.ArrayList;

public final class LayoutMediaCounts {
    /**
     * Counts every source regardless of kind; for [CAPTURE, UPLOAD, UPLOAD] it returns 3, while
     * countUploadSources gives 2 and countCaptureSources 1.
     */
    public static final int countSources(CameraLayoutModel $this$countSources) {
        ArrayList<LayoutMediaSource> list = $this$countSources.layoutItemSources;
        if (list == null) return 0;
        return list.size();
    }


    public static final int countUploadSources(CameraLayoutModel $this$countUploadSources) {
        ArrayList<LayoutMediaSource> list = $this$countUploadSources.layoutItemSources;
        // The empty check only short-cuts the loop, which would also return 0.
        if (list == null || list.isEmpty()) return 0;

        int count = 0;
        for (Object element : list) {
            // The && makes count rise only on a match; if it wraps past Integer.MAX_VALUE to a
            // negative value, ListUtils16.throwCountOverflow is called.
            if (element == LayoutMediaSource.UPLOAD && ++count < 0) {
                ListUtils16.throwCountOverflow();
            }
        }
        return count;
    }


    public static final int countCaptureSources(CameraLayoutModel $this$countCaptureSources) {
        ArrayList<LayoutMediaSource> list = $this$countCaptureSources.layoutItemSources;
        if (list == null || list.isEmpty()) return 0;

        int count = 0;
        for (Object element : list) {
            if (element == LayoutMediaSource.CAPTURE && ++count < 0) {
                ListUtils16.throwCountOverflow();
            }
        }
        return count;
    }


    /**
     * The photo, video and live-photo counts read layoutItemTypes, not layoutItemSources.
     */
    public static final int countPhotoTypes(CameraLayoutModel $this$countPhotoTypes) {
        ArrayList<LayoutMediaType> list = $this$countPhotoTypes.layoutItemTypes;
        if (list == null || list.isEmpty()) return 0;

        int count = 0;
        for (Object element : list) {
            if (element == LayoutMediaType.PHOTO && ++count < 0) {
                ListUtils16.throwCountOverflow();
            }
        }
        return count;
    }


    public static final int countVideoTypes(CameraLayoutModel $this$countVideoTypes) {
        ArrayList<LayoutMediaType> list = $this$countVideoTypes.layoutItemTypes;
        if (list == null || list.isEmpty()) return 0;

        int count = 0;
        for (Object element : list) {
            if (element == LayoutMediaType.VIDEO && ++count < 0) {
                ListUtils16.throwCountOverflow();
            }
        }
        return count;
    }


    public static final int countLivePhotoTypes(CameraLayoutModel $this$countLivePhotoTypes) {
        ArrayList<LayoutMediaType> list = $this$countLivePhotoTypes.layoutItemTypes;
        if (list == null || list.isEmpty()) return 0;

        int count = 0;
        for (Object element : list) {
            if (element == LayoutMediaType.LIVE_PHOTO && ++count < 0) {
                ListUtils16.throwCountOverflow();
            }
        }
        return count;
    }
}
