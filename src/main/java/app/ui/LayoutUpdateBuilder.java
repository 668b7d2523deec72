/*
 * Mutable builder for LinkMicLayoutDiffInfo2 in which only layoutKey and oldLayoutKey are
 * required. The view info, both layout extras and all three window lists are optional.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class LayoutUpdateBuilder extends Message.Builder<LinkMicLayoutDiffInfo2, LayoutUpdateBuilder> {
  public String layoutKey;

  public String oldLayoutKey;

  public LayoutViewInfo layoutViewInfo;

  public List<LinkMicLayoutRenderWindowInfo2> windowInfos;

  public List<LinkMicLayoutUpdatedWindowInfo2> windowChanges;

  public List<LinkMicLayoutRenderWindowInfo2> newWindowInfos;

  public LinkMicLayoutExtra2 oldLayoutExtra;

  public LinkMicLayoutExtra2 layoutExtra;

  public LayoutUpdateBuilder() {
    // All three lists are created up front, so callers can add entries without assigning a list
    // first.
    windowInfos = ListUtils15.newMutableList();
    windowChanges = ListUtils15.newMutableList();
    newWindowInfos = ListUtils15.newMutableList();
  }

  @Override
  public LinkMicLayoutDiffInfo2 build() {
    if (layoutKey == null || oldLayoutKey == null) {
      ListUtils15.missingRequiredFields(layoutKey, "layout_key", oldLayoutKey, "old_layout_key");
      throw null;
    }
    // The constructor takes layoutExtra before oldLayoutExtra, the reverse of their declaration
    // order here, so keep that argument order when editing this call.
    return new LinkMicLayoutDiffInfo2(layoutKey, oldLayoutKey, layoutViewInfo, windowInfos, windowChanges, newWindowInfos, layoutExtra, oldLayoutExtra, super.buildUnknownFields());
  }
}
