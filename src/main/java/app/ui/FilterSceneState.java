/*
 * Service contract for filter-scene panel state. It holds a showing flag, cancel and panel
 * LiveEvents, and a per-PanelType visibility map updated by markShown and markHidden, along with
 * dismiss, restore and scene-data binding.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

import java.util.Map;

public interface FilterSceneState extends ComponentMarker {
    boolean isPanelShowing();

    LiveEvent<Object> getCancelEvent();

    Map<PanelType, Boolean> getVisibilityMap();

    void markHidden(PanelType panelType);

    LiveEvent<Object> getPanelEvent();

    void bindSceneData(SceneDataHolder sceneDataHolder);

    void dismissPanel();

    void markShown(PanelType panelType);

    void setPanelShowing(boolean z);

    void restorePanel();
}
