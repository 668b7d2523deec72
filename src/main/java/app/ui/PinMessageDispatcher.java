/*
 * Sends pin message callbacks to the view model. Each event carries a PinMessageWrapper, and the
 * dispatcher has the model show the wrapper's pinned message with its data.
 */
package app.ui;

import com.bytedance.android.live.pin.PinMessageViewModel;

public final class PinMessageDispatcher
implements PinMessageListener {
    public final PinMessageViewModel model;

    public PinMessageDispatcher(PinMessageViewModel pinMessageViewModel) {
        this.model = pinMessageViewModel;
    }

    @Override
    public final void onFailed(Object t) {
        // Callers must pass a PinMessageWrapper; any other argument fails this cast.
        PinMessageWrapper pinMessageWrapper = (PinMessageWrapper)t;
        PinnedModel pinnedModel = pinMessageWrapper.message;
        // Failed and requested events skip pinned models that are CommentTrayViewModel; translated
        // events show every message, including those.
        if (pinnedModel instanceof CommentTrayViewModel) return;
        this.model.showItem(pinMessageWrapper.message, pinMessageWrapper.data);
    }

    @Override
    public final void onRequested(Object t) {
        PinMessageWrapper pinMessageWrapper = (PinMessageWrapper)t;
        PinnedModel pinnedModel = pinMessageWrapper.message;
        if (pinnedModel instanceof CommentTrayViewModel) return;
        this.model.showItem(pinMessageWrapper.message, pinMessageWrapper.data);
    }

    @Override
    public final void onTranslated(Object t) {
        PinMessageWrapper pinMessageWrapper = (PinMessageWrapper)t;
        this.model.showItem(pinMessageWrapper.message, pinMessageWrapper.data);
    }
}
