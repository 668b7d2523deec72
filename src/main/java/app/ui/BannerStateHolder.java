/*
 * Mutable state shared through BannerViewModel: the current banner state starts at INITIAL, and
 * BannerViewModel.setState reads and updates both fields.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

// 状态管理器：持有当前状态和观察者列表
public final class BannerStateHolder {
    public BannerState current = BannerState.INITIAL;
    public final List<BannerStateObserver> observers = new ArrayList<>();
}
