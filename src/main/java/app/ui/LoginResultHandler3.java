/*
 * Turns the outcome of a login flow into a LoginResult for the bridge's CompletionBlock. Both
 * callbacks report through CompletionBlockUtils.onSuccess, so the caller always receives a result
 * object and reads the outcome from its status.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.runtime.depend.IHostUserDepend;

public final class LoginResultHandler3 implements FlowCallbackB {
    public final IHostUserDepend depend;
    public final CompletionBlock<LoginResult> block;
    
    public LoginResultHandler3(IHostUserDepend depend, CompletionBlock<LoginResult> block) {
        this.depend = depend;
        this.block = block;
    }
    
    /**
     * 登录结果通知 - 成功
     */
    @Override
    public void onSuccess() {
        // A successful flow is not taken as proof of login: the host is asked again, which gives
        // status loggedIn or cancelled. alreadyLoggedIn is set to false on both paths.
        boolean isLoggedIn = depend.hasLogin();
        if (isLoggedIn) {
            LoginResult result = (LoginResult) ModelFactory.create(LoginResult.class, null);
            result.setAlreadyLoggedIn(false);
            result.setStatus("loggedIn");
            CompletionBlockUtils.onSuccess(block, result);
        } else {
            LoginResult result = (LoginResult) ModelFactory.create(LoginResult.class, null);
            result.setAlreadyLoggedIn(false);
            result.setStatus("cancelled");
            CompletionBlockUtils.onSuccess(block, result);
        }
    }
    
    /**
     * 登录结果通知 - 失败
     */
    @Override
    public void onFail() {
        // A failed flow is reported as status cancelled rather than as an error.
        LoginResult result = (LoginResult) ModelFactory.create(LoginResult.class, null);
        result.setStatus("cancelled");
        result.setAlreadyLoggedIn(false);
        CompletionBlockUtils.onSuccess(block, result);
    }
}
