package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to a BaseStickerListView that runs its load-more step when invoked.
 */
public final class LoadMoreTriggerFunction extends FunctionReferenceBase implements Function0<Object> {
    public LoadMoreTriggerFunction(Object receiver) {
        super(0, receiver, BaseStickerListView.class, "onLoadMoreTriggered", "onLoadMoreTriggered()V", 0);
    }

    @Override
    public final Object invoke() {
        BaseStickerListView baseStickerListView = (BaseStickerListView) this.receiver;
        StickerListPresenter stickerListPresenter = baseStickerListView.presenter;
        if (stickerListPresenter != null) {
            // loadMore runs only when a presenter is attached. The reload subject receives the
            // current time in milliseconds in both cases.
            stickerListPresenter.loadMore();
        }
        baseStickerListView.reloadSubject.onNext(Long.valueOf(System.currentTimeMillis()));
        return Unit.INSTANCE;
    }
}
