/*
 * Receives first-like toast data from the plugin service for a DiggPanelComponent. It validates
 * the data, stores a toast task on the component, and runs the task now or leaves it pending.
 * Errors and completion are ignored.
 */
package app.ui;

import app.runnable.ShowToastRunnable;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.plugin.IPluginService;
import com.ss.android.ugc.aweme.plugin.firstlike.FirstLikeToastData;
import com.ss.android.ugc.feed.platform.panel.digg.DiggPanelComponent;

public final class FirstLikeToastObserver extends BaseObserver {

    public final DiggPanelComponent component;

    public FirstLikeToastObserver(DiggPanelComponent component) {
        super();
        this.component = component;
    }

    @Override
    public final void onNext(Object event) {
        IPluginService.PluginDataWrapper pluginDataWrapper = ((PluginDataHolder) event).getValue();
        if (pluginDataWrapper != null) {
            FirstLikeToastData firstLikeToastData = pluginDataWrapper.firstLikeToastdata;
            if (firstLikeToastData != null) {
                String text = firstLikeToastData.text;
                // Missing wrapper, data or text ends the event without a toast.
                if (text == null || text.length() == 0) {
                    return;
                }
                // Only two style values are accepted. For example, a value equal to MID_DARK's
                // ordinal selects MID_DARK, while null or any other value drops the toast.
                Integer style = firstLikeToastData.style;
                ToastStyle selectedStyle;
                if (style != null && style.intValue() == ToastStyle.TOP_DARK.ordinal()) {
                    selectedStyle = ToastStyle.TOP_DARK;
                } else if (style == null || style.intValue() != ToastStyle.MID_DARK.ordinal()) {
                    return;
                } else {
                    selectedStyle = ToastStyle.MID_DARK;
                }
                ValidatedFirstLikeToast validatedFirstLikeToast = new ValidatedFirstLikeToast(firstLikeToastData.text, selectedStyle, firstLikeToastData.showDurationMs);
                DiggPanelComponent component = this.component;
                String toastText = validatedFirstLikeToast.text;
                ToastStyle toastStyle = validatedFirstLikeToast.style;
                Long showDuration = validatedFirstLikeToast.showDurationMs;
                // Replaces any earlier pending toast task on the component.
                component.resumeTask = new ShowToastRunnable(component, toastText, showDuration, toastStyle, 0);
                // Runs the toast now when allowed; otherwise it stays pending on the component.
                if (DiggLimitConfig.getValue() == 0
                        && !ServiceManager.get().getService(IAccountService.class).getLoginInfo().isLogin()) {
                    // Example: with config value 0 and a logged-out user, the task stays pending.
                    // With any other config value, it runs regardless of login.
                    return;
                }
                ShowToastRunnable pendingToast = component.resumeTask;
                if (pendingToast != null) {
                    pendingToast.run();
                    // Clears the slot after running, so later readers of resumeTask do not replay
                    // this toast.
                    component.resumeTask = null;
                }
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }
}
