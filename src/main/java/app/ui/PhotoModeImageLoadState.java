/*
 * Mutable record of one image's display and load timing in a photo-mode post, with a multi-line
 * toString for logging. Several fields start at sentinels: -1 for showStartTime, picPosition and
 * sourceIndex marks them as unset, and loadStatus begins as UNKNOWN.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.SlidesImageLoadParams;

public final class PhotoModeImageLoadState {
    public String imageUrl;
    public SlidesImageLoadParams loadParams;
    public long showEndTime;
    public long showStartTime = -1L;
    /**
     * Both counters start at 1, so a new state already counts as one display and as a first show.
     */
    public int displayCount = 1;
    public int isFirstShow = 1;
    public int picPosition = -1;
    public ImageDeliveryType loadStatus = ImageDeliveryType.UNKNOWN;
    public long loadCompleteTime;
    public int sourceIndex = -1;

    /**
     * Six fields are printed; imageUrl, loadParams, displayCount and sourceIndex are left out.
     */
    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("\n            isFirstShow ");
        newBuilder.append(this.isFirstShow);
        newBuilder.append(",\n            picPosition ");
        newBuilder.append(this.picPosition);
        newBuilder.append(",\n            showStartTime ");
        newBuilder.append(this.showStartTime);
        newBuilder.append(",\n            showEndTime ");
        newBuilder.append(this.showEndTime);
        newBuilder.append(",\n            loadCompleteTime ");
        newBuilder.append(this.loadCompleteTime);
        newBuilder.append(",\n            loadStatus ");
        newBuilder.append(this.loadStatus);
        newBuilder.append("\n        ");
        return StringBuilderUtils.build(newBuilder);
    }
}
