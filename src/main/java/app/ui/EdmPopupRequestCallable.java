package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.api.PushSettingsApiManager;
import com.ss.android.ugc.aweme.setting.serverpush.model.ShouldShowEdmPopupResp;

import java.util.concurrent.Callable;

/**
 * Shared callable that asks the push settings API whether the EDM popup should be shown. It
 * returns the response inside a trace section.
 */
public final class EdmPopupRequestCallable<V> implements Callable {
    /**
     * 请求是否展示 EDM 弹窗
     */
    public static final EdmPopupRequestCallable INSTANCE = new EdmPopupRequestCallable();

    @Override
    public Object call() throws InterruptedException {
        TraceSection.begin("PushSettingsLoginVM@db7f.requestShouldShowEdmPopup$2");
        // Blocking API call. The ShouldShowEdmPopupResp goes back to whoever runs this callable.
        ShouldShowEdmPopupResp resp = PushSettingsApiManager.shouldShowEdmPopup();
        TraceSection.end("PushSettingsLoginVM@db7f.requestShouldShowEdmPopup$2");
        return resp;
    }
}
