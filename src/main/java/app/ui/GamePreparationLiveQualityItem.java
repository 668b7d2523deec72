/*
 * One definition choice copied from a push stream quality, with mutable selected and suggested
 * flags that the definition adapter reads when binding.
 */
package app.ui;

import com.bytedance.android.live.broadcast.model.PushStreamInfo;

public final class GamePreparationLiveQualityItem {
    public final String description;
    public boolean isSuggested;
    public final String name;
    public final String sdkKey;
    public boolean selected;

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("GamePreparationLiveQualityItem(name=").append(this.name).append(", desc=").append(this.description).append(", sdkKey=").append(this.sdkKey).append(", selected=").append(this.selected).append(", suggested=").append(this.isSuggested).append(')'));
    }

    /**
     * Only the name, description and SDK key come from the quality; selected and isSuggested start
     * false and must be set afterwards.
     */
    public GamePreparationLiveQualityItem(PushStreamInfo.Quality quality) {
        String name = quality.name;
        String description = quality.desc;
        String sdkKey = quality.sdkKey;
        this.name = name;
        this.description = description;
        this.sdkKey = sdkKey;
    }
}
