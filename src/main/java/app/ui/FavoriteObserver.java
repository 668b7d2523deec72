/*
 * Rx observer that, for each emitted item, sends the aweme favorite request again with the
 * presenter's current awemeId, actionType and subType, and sends the result back to that
 * presenter. Completion, error and subscription signals are ignored.
 */
package app.ui;

import X._03s5;

import java.util.concurrent.ExecutorService;

public final class FavoriteObserver implements RxObserver {
    public final FavoritePresenter presenter;

    public FavoriteObserver(FavoritePresenter favoritePresenter) {
        this.presenter = favoritePresenter;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(Object obj) {
        // The emitted value is not read; only the presenter's fields at this moment shape the
        // request.
        TaskExecutor9 liveFavoriteTask = FavoriteApiHolder.API.favoriteAweme(this.presenter.awemeId, this.presenter.actionType, this.presenter.subType);
        FavoritePresenter favoritePresenter = this.presenter;
        // Runs on the background executor, while FavoriteRequest's own send uses the default
        // executor.
        ExecutorService executorService = TaskExecutor9.backgroundExecutor;
        String url = ViewUtils5.buildUrl("/aweme/v1/aweme/collect/", new Object[0]);
        ActionLogger2.log(url);
        liveFavoriteTask.execute(new AssemContinuation(favoritePresenter, 2), executorService, null);
    }

    @Override
    public final void onSubscribe(_03s5 disposable) {
    }
}
