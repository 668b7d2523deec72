/*
 * Turns a login stream's outcome into a bridge reply on the given CompletionBlock. onSubscribe
 * stores the subscription on the owning LoginBridgeMethod. Each onNext sends success with a newly
 * created LoginResultModel. onError sends code 0 with the error message, or an empty message when
 * it is null, and onComplete sends nothing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class LoginObserver implements RxObserver {
    public final LoginBridgeMethod owner;
    public final CompletionBlock<LoginResultModel> block;

    public LoginObserver(LoginBridgeMethod owner, CompletionBlock<LoginResultModel> block) {
        this.owner = owner;
        this.block = block;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        String message = throwable.getMessage();
        if (message == null) {
            message = "";
        }
        BridgeCallbacks.sendResult(block, 0, message, null, 4);
    }

    @Override
    public void onNext(Object value) {
        XBaseResultModel create = (XBaseResultModel) ModelFactory.create(LoginResultModel.class, null);
        BridgeCallbacks.sendSuccess(block, create);
    }

    @Override
    public void onSubscribe(SubscriptionToken disposable) {
        owner.disposable = disposable;
    }
}
