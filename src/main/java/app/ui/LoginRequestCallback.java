/*
 * Reports a login request's outcome to a result sink, taking scene, platform and tracking
 * parameters from an AccountFlowHost when each callback runs instead of capturing them. Server
 * answers are also passed to LoginTracker.trackLoginEvent, which gets page, enter method and
 * source from the host's mob parameters plus the stored event and page strings.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class LoginRequestCallback extends LoginBase {
    public final ResultSink<LoginResponse2<LoginData>> resultSink;
    public final AccountFlowHost host;
    public final Fragment fragment;
    public final String mobEvent;
    public final String mobPage;

    public LoginRequestCallback(CallbackResult callbackResult, AccountFlowHost host, Fragment fragment, String mobEvent, String mobPage) {
        this.resultSink = callbackResult;
        // Read on each callback, so reported errors show the host's scene or platform as they are
        // at that moment, not at construction.
        this.host = host;
        this.fragment = fragment;
        this.mobEvent = mobEvent;
        this.mobPage = mobPage;
    }

    @Override
    public void onFailure(ApiResponse2 error) {
        ((CallbackResult) this.resultSink).onError(new ApiException6(error.errorCode, error.errorMessage, this.host.scene(), this.host.platform(), null, ""));
    }

    @Override
    public void onResponseError(LoginResponse2<LoginData> model, int resultCode) {
        // -10000 stands for a missing response
        ((CallbackResult) this.resultSink).onError(new ApiException6(model != null ? model.errorCode : -10000, model != null ? model.errorMessage : null, this.host.scene(), this.host.platform(), AccountSmsRequests.INSTANCE.getResponseData(model), ""));
        // The tracked code is the model's errorCode, falling back to 0 for a null model, rather
        // than resultCode.
        LoginTracker.trackLoginEvent(LoginTracker.INSTANCE, this.fragment.getArguments(), model != null ? model.errorCode : 0, this.host.getMobParams().getPage(), this.host.getMobParams().getEnterMethod(), this.mobEvent, this.host.getMobParams().getSource(), (String) null, (String) null, this.mobPage, false, 704);
    }

    @Override
    public void onSuccessResponse(LoginResponse2<LoginData> ret) {
        ((CallbackResult) this.resultSink).onSuccess(ret);
        // Success tracks code 0 with the same host-derived parameters.
        LoginTracker.trackLoginEvent(LoginTracker.INSTANCE, this.fragment.getArguments(), 0, this.host.getMobParams().getPage(), this.host.getMobParams().getEnterMethod(), this.mobEvent, this.host.getMobParams().getSource(), (String) null, (String) null, this.mobPage, false, 704);
    }
}
