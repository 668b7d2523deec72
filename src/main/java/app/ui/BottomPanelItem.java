/*
 * Contract for a bottom panel entry: its visibility, enabled and pinned state, checks against
 * toolbar item lists and the selected track slot, and its event type.
 */
package app.ui;

import java.util.List;

public interface BottomPanelItem {
    boolean isVisible();

    boolean isEnabled();

    boolean isPinned();

    boolean isEnabledFor(List<String> toolbarItems, EditorEnterParams enterParams);

    boolean isAvailableFor(List<String> toolbarItems);

    boolean showFor(SelectedTrackSlotEvent selectedTrackSlotEvent, List<String> toolbarItems);

    AiEventType getType();

}
