/*
 * Rx observer for the view model's calling timer. On subscribe it stores the disposable as
 * callingDisposable and adds it to the model's disposables when that container exists. Errors and
 * completion both call disposeCallingTimer. Emitted values are unboxed and discarded.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect.MultiGuestAnchorQuickConnectViewModel;

public final class QuickConnectSubscriber implements RxObserver {
    public final MultiGuestAnchorQuickConnectViewModel viewModel;

    public QuickConnectSubscriber(MultiGuestAnchorQuickConnectViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        viewModel.callingDisposable = disposable;
        // Without the container, the disposable is reachable through callingDisposable alone.
        if (viewModel.disposables != null) {
            viewModel.disposables.add(disposable);
        }
    }

    @Override
    public final void onNext(Object o) {
        ((Number) o).longValue();
    }

    @Override
    public final void onError(Throwable throwable) {
        viewModel.disposeCallingTimer();
    }

    @Override
    public final void onComplete() {
        viewModel.disposeCallingTimer();
    }
}
