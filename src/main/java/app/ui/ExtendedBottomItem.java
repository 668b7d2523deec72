/*
 * Extends the bottom panel item contract with lifecycle support. It restates the inherited checks
 * and adds refresh and dismiss, highlight control, and queries for the expanded, loaded and active
 * states.
 */
package app.ui;

import java.util.List;

public interface ExtendedBottomItem extends LifecycleComponent, BottomPanelItem {

  @Override
  boolean isVisible();

  @Override
  boolean isEnabled();

  @Override
  boolean isPinned();

  @Override
  boolean isEnabledFor(List<String> tools, EditorEnterParams params);

  @Override
  boolean isAvailableFor(List<String> tools);

  @Override
  boolean showFor(SelectedTrackSlotEvent event, List<String> tools);

  @Override
  AiEventType getType();

  void refresh();

  boolean isExpanded();

  boolean isLoaded();

  boolean isActive();

  void setHighlighted(boolean highlighted);

  void dismiss();
}
