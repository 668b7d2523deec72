/*
 * Mutable builder for LinkMicLayoutRenderInfo2. Its build() demands layoutKey, hasSplitLine,
 * layoutContainerViewInfo, playerFrame and layoutExtra, while windowInfos and optionalLabel may
 * stay unset.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class LayoutInfoBuilder extends Message.Builder<LinkMicLayoutRenderInfo2, LayoutInfoBuilder> {
  public String layoutKey;

  public Boolean hasSplitLine;

  public LayoutViewInfo layoutContainerViewInfo;

  public List<LinkMicLayoutRenderWindowInfo2> windowInfos;

  public LinkMicLayoutRect playerFrame;

  public String optionalLabel;

  public LinkMicLayoutExtra2 layoutExtra;

  public LayoutInfoBuilder() {
    // The list is created up front, so callers can add window entries directly instead of
    // assigning a list first.
    windowInfos = ListUtils15.newMutableList();
  }

  @Override
  public LinkMicLayoutRenderInfo2 build() {
    if (layoutKey == null
        || hasSplitLine == null
        || layoutContainerViewInfo == null
        || playerFrame == null
        || layoutExtra == null) {
      // Each value is passed next to its snake_case schema name, so the failure can name exactly
      // which required fields are null.
      ListUtils15.missingRequiredFields(layoutKey, "layout_key", hasSplitLine, "has_split_line", layoutContainerViewInfo, "layout_container_view_info", playerFrame, "player_frame", layoutExtra, "layout_extra");
      throw null;
    }
    return new LinkMicLayoutRenderInfo2(layoutKey, hasSplitLine, layoutContainerViewInfo, windowInfos, playerFrame, optionalLabel, layoutExtra, super.buildUnknownFields());
  }
}
