/*
 * Minimal style-UI host hook: it shows toasts as short Android toasts and returns null from the
 * dialog and loading hooks, which HideLoadingMethod treats as not handled. Page navigation styling
 * does nothing.
 */
package app.ui;

import android.app.Activity;
import android.widget.Toast;

import com.bytedance.sdk.xbridge.runtime.depend.DialogBuilder;
import com.bytedance.sdk.xbridge.runtime.depend.IHostStyleUIDepend;
import com.bytedance.sdk.xbridge.runtime.depend.PageTitleBar;
import com.bytedance.sdk.xbridge.runtime.depend.ToastBuilder;

public final class DefaultHostStyleUIDepend implements IHostStyleUIDepend {
    @Override
    public Boolean showDialog(DialogBuilder builder) {
        // Null here means unhandled, which is different from returning false.
        return null;
    }

    @Override
    public Boolean showToast(ToastBuilder toastBuilder, BridgeSdkContext bridgeSdkContext) {
        // Uses the builder's own context and message with Toast.LENGTH_SHORT; bridgeSdkContext is
        // ignored.
        ViewUtils5.show(Toast.makeText(toastBuilder.getContext(), toastBuilder.getMessage(), Toast.LENGTH_SHORT));
        return true;
    }

    @Override
    public Boolean showLoading(LoadingTextHolder loadingViewBuilder, BridgeSdkContext bridgeSdkContext) {
        return null;
    }

    @Override
    public Boolean hideLoading(LoadingState25 state, BridgeSdkContext context) {
        return null;
    }

    @Override
    public void setPageNaviStyle(BridgeSdkContext bridgeSdkContext, Activity activity, PageTitleBar naviBar) {

    }
}
