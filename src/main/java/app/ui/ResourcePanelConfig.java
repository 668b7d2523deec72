/*
 * Snapshot of a resource panel's settings, filled once from a ResourcePanelConfigBuilder.
 * Primitive and string values are copied at construction. Style objects, the layout manager, item
 * decoration, type list and effect service are the same instances the builder held, so they are
 * shared rather than duplicated. Other classes read these fields directly, for example the item
 * loader's throttle and the availability check.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ResourcePanelConfig {
    /**
     * When true, ResourceAvailabilityChecker consults the effect service's download state and
     * treats an empty effect ID as ready. When false, the checker reports ready at once.
     */
    public final boolean allowEmptyEffectId;
    public final String categoryTitle;
    public final BadgeStyle badgeStyle;
    public final CircleDotDisplayConfig circleDotConfig;
    public final CustomItemConfig customItemConfig;
    public final EffectResourceService effectService;
    public final boolean enableAnimation;
    public final boolean enableCache;
    public final boolean enablePreview;
    public final boolean enableRefresh;
    public final EmptyStateConfig emptyStateConfig;
    public final String emptyText;
    public final FilterStyle filterStyle;
    public final IconType3 iconType;
    public final ItemSpacingDecoration5 itemDecoration;
    public final List<ResourceItemType> itemTypes;
    public final ItemLoaderConfig itemLoaderConfig;
    public final ListLayoutConfig listLayoutConfig;
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Minimum number of milliseconds between item loads in ResourceItemLoader. Zero or less turns
     * the throttle off.
     */
    public final int minRetryIntervalMillis;
    public final DownloadingIconConfig downloadingIconConfig;
    public final boolean showDivider;
    public final boolean enableSearch;
    public final boolean showSearchBar;
    public final boolean enableLoader;
    public final boolean enableAutoApply;
    public final ThumbStyle thumbStyle;

    /**
     * The builder must be fully set up before this call. Later changes to its primitive fields are
     * not seen here, while changes made inside its shared objects are.
     */
    public ResourcePanelConfig(ResourcePanelConfigBuilder resourcePanelConfigBuilder) {
        this.layoutManager = resourcePanelConfigBuilder.layoutManager;
        this.itemDecoration = resourcePanelConfigBuilder.itemDecoration;
        this.categoryTitle = resourcePanelConfigBuilder.categoryTitle;
        this.showDivider = resourcePanelConfigBuilder.showDivider;
        this.showSearchBar = resourcePanelConfigBuilder.showSearchBar;
        this.emptyText = resourcePanelConfigBuilder.emptyText;
        this.enableAnimation = resourcePanelConfigBuilder.enableAnimation;
        this.enableCache = resourcePanelConfigBuilder.enableCache;
        this.enableRefresh = resourcePanelConfigBuilder.enableRefresh;
        this.allowEmptyEffectId = resourcePanelConfigBuilder.allowEmptyEffectId;
        this.emptyStateConfig = resourcePanelConfigBuilder.emptyStateConfig;
        this.listLayoutConfig = resourcePanelConfigBuilder.listLayoutConfig;
        this.thumbStyle = resourcePanelConfigBuilder.thumbStyle;
        this.badgeStyle = resourcePanelConfigBuilder.badgeStyle;
        this.downloadingIconConfig = resourcePanelConfigBuilder.downloadingIconConfig;
        this.circleDotConfig = resourcePanelConfigBuilder.circleDotConfig;
        this.filterStyle = resourcePanelConfigBuilder.filterStyle;
        this.customItemConfig = resourcePanelConfigBuilder.customItemConfig;
        this.iconType = resourcePanelConfigBuilder.iconType;
        // This unchecked cast stores the builder's list object itself rather than a copy.
        this.itemTypes = (List<ResourceItemType>) resourcePanelConfigBuilder.itemTypes;
        this.minRetryIntervalMillis = resourcePanelConfigBuilder.spanCount;
        this.enableLoader = resourcePanelConfigBuilder.enableLoader;
        this.itemLoaderConfig = resourcePanelConfigBuilder.itemLoaderConfig;
        this.enableAutoApply = resourcePanelConfigBuilder.showLoading;
        this.enableSearch = resourcePanelConfigBuilder.enableSearch;
        this.enablePreview = resourcePanelConfigBuilder.enablePreview;
        this.effectService = resourcePanelConfigBuilder.effectService;
    }
}
