/*
 * Pairs the two nullable abilities a bottom interaction area may use. It also holds shared static
 * tables of container tags: pixel sizes for left containers, the bottom label tags and the bottom
 * banner keys.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class BottomAreaAbilities {
    @Nullable
    public final InteractAreaCommonAbility interactAbility;
    @Nullable
    public final BottomBarPriorityAbility priorityAbility;

    public BottomAreaAbilities(@Nullable InteractAreaCommonAbility interactAbility,
                               @Nullable BottomBarPriorityAbility priorityAbility
    ) {
        this.interactAbility = interactAbility;
        this.priorityAbility = priorityAbility;
    }


    /**
     * Each value is a size in pixels converted from dp for the current display; for example, 23 dp
     * becomes an int pixel count.
     */
    public static final Map<String, Integer> leftContainerIconIds = MapUtilsKt.mapOfPairs(
            new Pair<>("left_container_see_translation", DimensionUtils2.toIntPx(DpConverter2.dpToPx(23))),
            new Pair<>("left_container_music_info", DimensionUtils2.toIntPx(DpConverter2.dpToPx(26)))
    );

    public static final List<String> containerLabelTags = ListUtils16.asList(
            "bottom_tag_container_paid_partnership_label",
            "bottom_tag_container_bottom_label_aigc"
    );

    /**
     * Both keys also appear in BottomBannerConfig.bannerKeys, and bottom_banner_search_rs is
     * pinned there as well.
     */
    public static final Set<String> bottomBannerKeys = ArrayUtils.toSet(
            "bottom_banner_playlist",
            "bottom_banner_search_rs"
    );
}
