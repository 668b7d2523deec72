/*
 * Contract for a bottom panel item that restates the BottomPanelItem queries and adds dismiss, a
 * lock query, a readiness query and a second visibility query, isVisible2.
 */
package app.ui;

import java.util.List;

public interface PanelContract extends ComponentMarker, BottomPanelItem {
    void dismiss();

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

    boolean isLocked();

    boolean isReady();

    @Override
    boolean isVisible();

    boolean isVisible2();

    @Override
    boolean showFor(SelectedTrackSlotEvent selectedTrackSlotEvent, List<String> list);
}
