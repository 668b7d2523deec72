package app.ui;

import androidx.lifecycle.Lifecycle;

/**
 * Caption variant of BaseGuideItem that supplies its event type, show event name and root view tag
 * as fixed values, and keeps its own reference to the bottom bar API it also passes to the base
 * constructor.
 */
public final class CaptionBottomItem extends BaseGuideItem {
  public final BottomBarApi bottomBarApi;

  public CaptionBottomItem(
      HostActivity activity,
      Lifecycle lifecycle,
      BottomBarApi bottomBarApi,
      PanelVisibilityListener panelVisibilityListener) {
    super(activity, lifecycle, bottomBarApi, panelVisibilityListener);

    this.bottomBarApi = bottomBarApi;
  }

  @Override
  public AiEventType getType() {
    return AiEventType.CAPTION_ITEM;
  }

  @Override
  public String getShowEventName() {
    return "CAPTION_GUIDE_SHOW";
  }

  @Override
  public String getRootTag() {
    return "bottom_item_root_caption";
  }
}
