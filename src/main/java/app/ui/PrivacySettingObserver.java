/*
 * Observer that reports the outcome of one settings request back to its view model. On both
 * success and error it notifies the view model's listeners with requestType, then the optional
 * callback with the current page, and then posts loading as false. Subscription and completion
 * events are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.model.BaseResponse;
import com.ss.android.ugc.tiktok.tpsc.privacy.business.components.data.BaseSettingDataViewModel;

import kotlin.Unit;

public final class PrivacySettingObserver implements RxObserver {
    /**
     * Called with the page, requestType and the error; the page is -1 when the view model has
     * none.
     */
    public final ThreeArgCallback<Integer, Integer, Throwable, Unit> errorCallback;
    public final int requestType;
    public final ThreeArgCallback<Integer, Integer, BaseResponse, Unit> successCallback;
    public final BaseSettingDataViewModel viewModel;

    public PrivacySettingObserver(BaseSettingDataViewModel baseSettingDataViewModel, int i, ThreeArgCallback<? super Integer, ? super Integer, ? super BaseResponse, Unit> threeArgCallback, ThreeArgCallback<? super Integer, ? super Integer, ? super Throwable, Unit> threeArgCallback2) {
        this.viewModel = baseSettingDataViewModel;
        this.requestType = i;
        this.successCallback = (ThreeArgCallback<Integer, Integer, BaseResponse, Unit>) threeArgCallback;
        this.errorCallback = (ThreeArgCallback<Integer, Integer, Throwable, Unit>) threeArgCallback2;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(_03s5 disposable) {
    }

    @Override
    public final void onError(Throwable th) {
        BaseSettingDataViewModel baseSettingDataViewModel = this.viewModel;
        // On error, a pending id is republished through pendingIdLiveData and then cleared so that
        // it is sent only once; setValue must be called on the main thread.
        if (baseSettingDataViewModel.pendingId != null) {
            baseSettingDataViewModel.pendingIdLiveData.setValue(baseSettingDataViewModel.pendingId);
            baseSettingDataViewModel.pendingId = null;
        }
        BaseSettingDataViewModel baseSettingDataViewModel2 = this.viewModel;
        int i = this.requestType;
        for (PrivacySettingListener onRequestError : baseSettingDataViewModel2.listeners) {
            onRequestError.onRequestError(i, th);
        }
        ThreeArgCallback<Integer, Integer, Throwable, Unit> threeArgCallback = this.errorCallback;
        if (threeArgCallback != null) {
            Integer num = this.viewModel.page;
            // For example, a null page and requestType 3 invoke the callback with -1, 3 and the
            // error.
            threeArgCallback.invoke(Integer.valueOf(num != null ? num.intValue() : -1), Integer.valueOf(this.requestType), th);
        }
        // Loading is reset last, after the listeners and callbacks have run; postValue works from
        // any thread.
        this.viewModel.loading.postValue(Boolean.FALSE);
    }

    @Override
    public final void onNext(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        BaseSettingDataViewModel baseSettingDataViewModel = this.viewModel;
        // On success, the pending id is dropped without being published.
        baseSettingDataViewModel.pendingId = null;
        int i = this.requestType;
        for (PrivacySettingListener onRequestSuccess : baseSettingDataViewModel.listeners) {
            onRequestSuccess.onRequestSuccess(i, baseResponse);
        }
        ThreeArgCallback<Integer, Integer, BaseResponse, Unit> threeArgCallback = this.successCallback;
        if (threeArgCallback != null) {
            Integer num = this.viewModel.page;
            threeArgCallback.invoke(Integer.valueOf(num != null ? num.intValue() : -1), Integer.valueOf(this.requestType), baseResponse);
        }
        this.viewModel.loading.postValue(Boolean.FALSE);
    }
}
