/*
 * Mutable set of panel options with defaults, read field by field by the ResourcePanelConfig
 * constructor. Callers assign the public non-final fields before building. The final ones, namely
 * the downloading icon, custom item, icon type and item type list, always keep their defaults.
 * Style defaults come from ResourcePanelDefaults as shared instances.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ResourcePanelConfigBuilder {
    public EffectResourceService effectService;
    public String categoryTitle;
    public boolean showDivider;
    public boolean showSearchBar;
    public String emptyText;
    /**
     * Defaults to true, so the availability check uses the download test unless a caller turns it
     * off.
     */
    public boolean allowEmptyEffectId = true;
    public BadgeStyle badgeStyle = ResourcePanelDefaults.DEFAULT_BADGE_STYLE;
    public boolean enableCache;
    public boolean enableRefresh;
    public boolean enableLoader;
    public boolean enableSearch;
    public FilterStyle filterStyle = ResourcePanelDefaults.DEFAULT_FILTER_STYLE;
    public RecyclerView.LayoutManager layoutManager;
    public ItemSpacingDecoration5 itemDecoration;
    public int spanCount;
    public boolean enableAnimation = true;
    public EmptyStateConfig emptyStateConfig = ResourcePanelDefaults.DEFAULT_EMPTY_STATE;
    public ListLayoutConfig listLayoutConfig = ResourcePanelDefaults.DEFAULT_LIST_LAYOUT;
    public ThumbStyle thumbStyle = ResourcePanelDefaults.DEFAULT_THUMB_STYLE;
    public final DownloadingIconConfig downloadingIconConfig = ResourcePanelDefaults.DEFAULT_DOWNLOADING_ICON;
    public final CustomItemConfig customItemConfig = ResourcePanelDefaults.DEFAULT_CUSTOM_ITEM;
    public final IconType3 iconType = IconType3.IMAGE;
    /**
     * By default the list holds these six item types, in this order.
     */
    public final List<? extends ResourceItemType> itemTypes = ListUtils16.asList(new ResourceItemType[] {
                    ImageItemType.INSTANCE, VideoItemType.INSTANCE, TextItemType.INSTANCE,
                    StickerItemType.INSTANCE, AudioItemType.INSTANCE, FilterItemType.INSTANCE});
    public ItemLoaderConfig itemLoaderConfig = new ItemLoaderConfig(null, null, 7);
    public boolean showLoading;
    public CircleDotDisplayConfig circleDotConfig = new CircleDotDisplayConfig(0);
    public boolean enablePreview = true;
}
