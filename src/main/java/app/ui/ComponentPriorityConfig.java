/*
 * Holds static tables for component priority: maps between short feed tags and feed labels, and
 * the container ids and tag sets that form the FCP tree rooted at interaction_root_container. It
 * also converts a filter state into an FcpFunnelMob. Static initializers run in textual order, and
 * flatContainerNames and fcpContainerMap force the lazy sets while the class loads. Each field
 * must therefore stay below the fields it reads.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.data.FcpTreeData;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class ComponentPriorityConfig {
    /**
     * Tag to label. Label case is not uniform: fyp maps to For You, but profile maps to PROFILE.
     */
    public static final Map<String, String> tagToLabel = MapUtils.mapOfPairs(
            new Pair<>("fyp", "For You"),
            new Pair<>("following", "Following"),
            new Pair<>("friends", "Friends"),
            new Pair<>("nearby", "Nearby"),
            new Pair<>("stem", "Stem"),
            new Pair<>("profile", "PROFILE"),
            new Pair<>("detail", "DETAIL"),
            new Pair<>("mutual", "DETAIL_VIBE_FEED"),
            new Pair<>("reposts", "Repost"),
            new Pair<>("footnote", "DETAIL_FOOTNOTE"),
            new Pair<>("drama", "Series")
    );
    /**
     * Label to tag, but not a strict inverse of tagToLabel. DETAIL, NEARBY_FEED_DOUBLE_COLUMN and
     * NEARBY_FEED_INNER all map to detail, and DETAIL_STORY maps to story_detail, which tagToLabel
     * does not contain.
     */
    public static final Map<String, String> labelToTag = MapUtils.mapOfPairs(
            new Pair<>("For You", "fyp"),
            new Pair<>("Following", "following"),
            new Pair<>("Friends", "friends"),
            new Pair<>("Nearby", "nearby"),
            new Pair<>("Stem", "stem"),
            new Pair<>("PROFILE", "profile"),
            new Pair<>("DETAIL", "detail"),
            new Pair<>("Repost", "reposts"),
            new Pair<>("NEARBY_FEED_DOUBLE_COLUMN", "detail"),
            new Pair<>("NEARBY_FEED_INNER", "detail"),
            new Pair<>("DETAIL_VIBE_FEED", "mutual"),
            new Pair<>("DETAIL_STORY", "story_detail"),
            new Pair<>("DETAIL_FOOTNOTE", "footnote"),
            new Pair<>("Series", "drama")
    );
    /**
     * The three lazy values are typed only as LazyValue, so every reader below casts getValue to
     * Set<String>.
     */
    public static final LazyValue comb = LazyFactory.lazy((new CombinedTagSetSupplier()));
    public static final LazyValue containerIds= LazyFactory.lazy((new ContainerIdsSupplier()));
    public static final LazyValue mainTag = LazyFactory.lazy((new LowTagSetSupplier()));
    public static final Set<String> bottomBannerTags = ArrayUtils.toSet(new String[]{"bottom_banner", "bottom_button", "high_tag", "low_tag", "anchor", "genre_tag", "meta_tag"});
    /**
     * Reads containerIds during class initialization, which works only because containerIds is
     * declared on an earlier line.
     */
    public static final Set<String> flatContainerNames = (Set<String>) containerIds.getValue();
    /**
     * Maps each container id to the set of child ids it hosts. Most entries hold one child, while
     * the root, left_container and main_tag draw from the lazy suppliers above.
     */
    public static final Map<String, Set<String>> fcpContainerMap = MapUtils.mapOfPairs(
            new Pair<>("interaction_root_container", (Set<String>) containerIds.getValue()),
            new Pair<>("left_container", (Set<String>) comb.getValue()),
            new Pair<>("main_tag", (Set<String>) mainTag.getValue()),
            new Pair<>("bottom_button", ListUtils.toSet(Collections.singletonList("standardized_bottom_button"))),
            new Pair<>("high_tag", ListUtils.toSet(Collections.singletonList("high_tag_standardized_container"))),
            new Pair<>("meta_tag", ListUtils.toSet(Collections.singletonList("meta_tag_standardized_container"))),
            new Pair<>("annotation_container", ListUtils.toSet(Collections.singletonList("info_bar"))),
            new Pair<>("bottom_tag_container", ListUtils.toSet(Collections.singletonList("standardized_bottom_tag")))
    );
    /**
     * The tree takes the root id and the container map above. It relies on fcpContainerMap already
     * being assigned when this initializer runs.
     */
    public static final FcpTreeData fcpTreeData = new FcpTreeData("interaction_root_container", fcpContainerMap);

    /**
     * Turns each of the five state lists into a set on a fresh config, so duplicate ids within one
     * list collapse to one. The mapping is primary to enable, secondary to container, tertiary to
     * global, retained to final filter and shown to client. kindKey is assigned directly.
     */
    public static final FcpFunnelMob toPriorityConfig(PriorityFilterState state) {
        FcpFunnelMob configItem = new FcpFunnelMob(null);
        configItem.enableAvoidComponentIds = ListUtils.toSet(ListUtils.copyList(state.primaryList));
        configItem.containerAvoidComponentIds = ListUtils.toSet(ListUtils.copyList(state.secondaryList));
        configItem.globalAvoidComponentIds = ListUtils.toSet(ListUtils.copyList(state.tertiaryList));
        configItem.finalFilterComponentIds = ListUtils.toSet(ListUtils.copyList(state.retainedList));
        configItem.clientAvoidComponentIds = ListUtils.toSet(ListUtils.copyList(state.shownList));
        configItem.serverAvoidComponentDetail = state.kindKey;
        return configItem;
    }
}
