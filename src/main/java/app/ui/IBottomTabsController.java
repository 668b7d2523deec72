/*
 * Contract for a controller that maps TabType3 modes to top tab models and tracks the current mode
 * and tab kind. It publishes selection, tab-count and mode-switch events through replay subjects
 * and a live data adapter. Implementations also bind ShootModeHost instances to modes.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;

/**
 * Interface for bottom tab management
 */

public interface IBottomTabsController extends ChatBase, BottomTabComponent {
    TabType3 getCurrentMode();

    void setTabForMode(TabType3 mode, ITopCameraShootModeUIModel tab);

    BottomTabKind getTabType();

    void setLabel(String label);

    ReplaySubject<Pair<ITopCameraShootModeUIModel, Boolean>> getSelectedTabFlow();

    void configSwitchDuration(SwitchDurationConfigEvent event);

    ITopCameraShootModeUIModel getTabByMode(TabType3 mode);

    void setModeIndex(TabType3 mode, int index);

    List<ITopCameraShootModeUIModel> getBottomTabs();

    List<IBottomCameraShootModeUIModel> getTopTabs();

    void bindMode(TabType3 mode, ShootModeHost host);

    LiveDataSourceAdapter<ModeSwitchState> getTabEvents();

    ReplaySubject<Pair<Integer, Integer>> getTabCountFlow();
}
