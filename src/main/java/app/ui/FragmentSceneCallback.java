/*
 * Routes the outcome of a fragment data request to a result sink and, for server answers, records
 * a login event. All request context is captured at construction, so the callback holds no mutable
 * state. Transport failures only report an error. Response errors and successes first notify the
 * sink, then call LoginTracker.trackLoginEvent with the stored mob values.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class FragmentSceneCallback extends FragmentBase {
    /**
     * Declared as a ResultSink, but every callback casts it to CallbackResult, so the casts rely
     * on the constructor's parameter type.
     */
    public final ResultSink<LoginResponse2<FragmentData>> resultSink;
    public final LoginScene scene;
    public final NextPageType platform;
    /**
     * May be null; tracking then receives null arguments instead of the fragment's bundle.
     */
    public final Fragment fragment;
    public final String mobPage;
    public final String mobEnterMethod;
    public final String mobEvent;
    public final String mobSource;
    public final String mobExtra;
    public final boolean mobAutoSend;

    public FragmentSceneCallback(CallbackResult callbackResult, LoginScene loginScene, NextPageType nextPageType, Fragment fragment, String mobPage, String mobEnterMethod, String mobEvent, String mobSource, String mobExtra, boolean mobAutoSend) {
        this.resultSink = callbackResult;
        this.scene = loginScene;
        this.platform = nextPageType;
        this.fragment = fragment;
        this.mobPage = mobPage;
        this.mobEnterMethod = mobEnterMethod;
        this.mobEvent = mobEvent;
        this.mobSource = mobSource;
        this.mobExtra = mobExtra;
        this.mobAutoSend = mobAutoSend;
    }

    @Override
    public void onFailure(ApiResponse2 error) {
        ((CallbackResult) this.resultSink).onError(new ApiException6(error.errorCode, error.errorMessage, this.scene, this.platform, null, ""));
    }

    @Override
    public void onResponseError(LoginResponse2<FragmentData> model, int resultCode) {
        ((CallbackResult) this.resultSink).onError(new ApiException6(model != null ? model.errorCode : -10000, model != null ? model.errorMessage : null, this.scene, this.platform, AccountSmsRequests.INSTANCE.getResponseData(model), ""));
        LoginTracker tracker = LoginTracker.INSTANCE;
        Fragment fragment = this.fragment;
        LoginTracker.trackLoginEvent(tracker, fragment != null ? fragment.getArguments() : null, resultCode, this.mobPage, this.mobEnterMethod, this.mobEvent, this.mobSource, (String) null, (String) null, this.mobExtra, this.mobAutoSend, 192);
    }

    @Override
    public void onSuccessResponse(LoginResponse2<FragmentData> ret) {
        ((CallbackResult) this.resultSink).onSuccess(ret);
        LoginTracker tracker = LoginTracker.INSTANCE;
        Fragment fragment = this.fragment;
        // Success always tracks code 0, after the sink has been notified.
        LoginTracker.trackLoginEvent(tracker, fragment != null ? fragment.getArguments() : null, 0, this.mobPage, this.mobEnterMethod, this.mobEvent, this.mobSource, (String) null, (String) null, this.mobExtra, this.mobAutoSend, 192);
    }
}
