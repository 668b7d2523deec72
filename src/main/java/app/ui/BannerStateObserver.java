/*
 * Callback that BannerViewModel.setState invokes with each new banner state that differs from the
 * current one.
 */
package app.ui;

// 观察者接口
public interface BannerStateObserver {
    void onStateChanged(BannerState newState);
}
