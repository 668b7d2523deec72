/*
 * Contract for a bottom panel item that restates the BottomPanelItem queries and adds reset.
 */
package app.ui;

import java.util.List;

public interface EditablePanelContract extends ComponentMarker, BottomPanelItem {
    @Override
    AiEventType getType();

    @Override
    boolean isActive();

    @Override
    boolean isAvailableFor(List<String> list);

    @Override
    boolean isEnabled();

    @Override
    boolean isEnabledFor(List<String> list, EditorEnterParams editorEnterParams);

    @Override
    boolean isVisible();

    void reset();

    @Override
    boolean showFor(SelectedTrackSlotEvent selectedTrackSlotEvent, List<String> list);
}
