/*
 * Per-banner data holder that carries the banner id, video item, host cell state, banner struct
 * and tag, plus a state holder. Handlers and params providers read these fields, and setState
 * changes the banner state and fans it out to the observers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct;

public final class BannerViewModel {
    public String bannerId;
    public Aweme aweme;
    public CellContextState host;
    public BannerCommonStruct bannerStruct;
    public String tag;

    // Banner 状态管理器
    public final BannerStateHolder stateHolder = new BannerStateHolder();

    // 状态变更方法，触发观察者通知
    public final void setState(BannerState newState) {
        BannerStateHolder holder = stateHolder;
        // Observers fire only on a real change, so setting SELECTED twice in a row notifies them
        // once.
        if (newState != holder.current) {
            // Observers must not add or remove entries during the callback, because the ArrayList
            // iterator would throw ConcurrentModificationException.
            for (BannerStateObserver observer : holder.observers) {
                observer.onStateChanged(newState);
            }
        }
        // Assigned after notifying, so an observer that reads holder.current inside its callback
        // still sees the previous state.
        holder.current = newState;
    }

}
