/*
 * Converts a list of CutSameMediaItem models into a new list of MediaItem objects, one for each
 * input and in the same order. Each item's crop corners are copied into a new ItemCrop, and the
 * remaining fields go to the MediaItem constructor. A null source and a null gameplay algorithm
 * are replaced by empty strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CutSameMediaItem;
import com.ss.android.ugc.aweme.creative.model.CutSameMediaItemCrop;
import com.ss.android.ugc.cut_ui.ItemCrop;
import com.ss.android.ugc.cut_ui.MediaItem;

import java.util.ArrayList;
import java.util.List;

public final class CutSameMediaConverter {
    /**
     * The list, every element and each element's crop are dereferenced without checks, so all must
     * be non-null; an empty list yields an empty result.
     */
    public static final ArrayList<MediaItem> toMediaItems(List<CutSameMediaItem> list) {
        ArrayList<MediaItem> arrayList = new ArrayList<>();
        for (CutSameMediaItem next : list) {
            CutSameMediaItemCrop mediaItemCrop = next.crop;
            ItemCrop itemCrop = new ItemCrop(
                    mediaItemCrop.upperLeftX,
                    mediaItemCrop.upperLeftY,
                    mediaItemCrop.lowerRightX,
                    mediaItemCrop.lowerRightY
            );
            String materialId = next.materialId;
            long targetStartTime = next.targetStartTime;
            boolean isMutable = next.isMutable;
            String alignMode = next.alignMode;
            boolean isSubVideo = next.isSubVideo;
            boolean isReverse = next.isReverse;
            int cartoonType = next.cartoonType;
            int width = next.width;
            int height = next.height;
            long duration = next.duration;
            String source = next.source;
            // algorithm starts as the empty string and is replaced only when gamePlayAlgorithm is
            // non-null.
            String algorithm = "";
            if (source == null) {
                source = "";
            }
            String gamePlayAlgorithm = next.gamePlayAlgorithm;
            if (gamePlayAlgorithm != null) {
                algorithm = gamePlayAlgorithm;
            }

            // The last two constructor arguments are the same constants for every item rather than
            // values taken from the input.
            MediaItem mediaItem = new MediaItem(
                    materialId,
                    targetStartTime,
                    next.targetEndTime,
                    isMutable,
                    alignMode,
                    isSubVideo,
                    isReverse,
                    cartoonType,
                    algorithm,
                    next.volume,
                    width,
                    height,
                    duration,
                    source,
                    next.sourceStartTime,
                    next.cropScale,
                    itemCrop,
                    next.type,
                    next.mediaSrc,
                    0.0f,
                    524288
            );
            arrayList.add(mediaItem);
        }
        return arrayList;
    }
}
