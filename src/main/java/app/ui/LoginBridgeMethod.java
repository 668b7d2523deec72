/*
 * Bridge handler that starts a user login from the bridge's activity, using a prompt message taken
 * from a string resource. The outcome goes to a LoginObserver that holds the completion block.
 * Without an activity, the call fails at once. release also disposes any stored subscription, and
 * shouldUseOriginalData returns true only for WEB bridge contexts.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.tiktok.lite.R;

import X._03s5;

/**
 * 登录相关的bridge
 */
public final class LoginBridgeMethod extends LoginMethod3 {
    /**
     * Subscription handle, disposed in release when it is non-null.
     */
    public _03s5 disposable;

    @Override
    public final void handle(
        XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        BridgeSdkContext IBridgeSdkContext = this.IBridgeSdkContext;
        Activity activity = IBridgeSdkContext != null ? IBridgeSdkContext.getActivity() : null;
        if (activity != null) {
            UserCenter userCenter = UserService.getInstance().user();
            LoginParams loginParams = new LoginParams();
            loginParams.message = DisplayUtils3.getStringResource(R.string.vyi);
            // This method returns without calling the completion block itself. The LoginObserver
            // reports the login result later.
            userCenter.login(activity, new LoginParams4(loginParams)).subscribe(new LoginObserver(this, completionBlock));
            return;
        }
        // A missing SDK context or activity both end here with code 0 and the message "activity is
        // null".
        BridgeCallbacks.onFailure(completionBlock, 0, "activity is null", null, 4);
    }

    @Override
    public final void release() {
        super.release();
        _03s5 disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public final boolean shouldUseOriginalData(BridgeSdkContext bridgeSdkContext) {
        BridgeConfig2 bridgeConfig;
        BridgeContextWrapper wrapper2 = bridgeSdkContext == null ? null : bridgeSdkContext.getWrapper();
        return ((wrapper2 != null && (bridgeConfig = wrapper2.holder.config) != null) ? bridgeConfig.contextType : null) == BridgeContext2.WEB;
    }
}
