/*
 * Wraps a presenter as a no-argument function, so it can be passed as a callback. invoke calls
 * showMultiImageToast on the stored receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AILiveDisableReasonRef extends FunctionReferenceBase implements Function0 {
    public AILiveDisableReasonRef(Object obj) {
        super(0, obj, ImageAlbumToastPresenter.class, "showImageAILiveDisableReason", "showImageAILiveDisableReason()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ImageAlbumToastPresenter) this.receiver).showMultiImageToast();
        return Unit.INSTANCE;
    }
}
