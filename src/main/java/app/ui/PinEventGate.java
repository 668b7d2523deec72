/*
 * Forwards each pin event to a delegate listener only while the view model's room config exists
 * and is enabled. Every callback reads roomConfig at call time, so a change to the config or to
 * its enabled flag applies from the next event without rebuilding the gate. Events that fail the
 * check are dropped, not queued.
 */
package app.ui;

import com.bytedance.android.live.pin.PinMessageViewModel;

public final class PinEventGate
implements PinEventListener {
    public final PinMessageViewModel viewModel;
    public final PinEventListener delegate;

    /**
     * The delegate is passed as a PinMessageViewModel and stored as a PinEventListener, so that
     * view model type implements the listener interface; it may be the same object as the first
     * argument.
     */
    public PinEventGate(PinMessageViewModel pinMessageViewModel, PinMessageViewModel delegateViewModel) {
        this.viewModel = pinMessageViewModel;
        this.delegate = delegateViewModel;
    }

    @Override
    public final void onPinCancelled(CommentSettings2 commentSettings2) {
        MessageContext3 messageContext3 = this.viewModel.roomConfig;
        // The null test comes before the enabled read; with no config, nothing is forwarded.
        if (messageContext3 == null) return;
        if (!messageContext3.enabled) return;
        this.delegate.onPinCancelled(commentSettings2);
    }

    @Override
    public final void onPinConfirmed(CommentSettings2 commentSettings2) {
        MessageContext3 messageContext3 = this.viewModel.roomConfig;
        if (messageContext3 == null) return;
        if (!messageContext3.enabled) return;
        this.delegate.onPinConfirmed(commentSettings2);
    }

    @Override
    public final void onPinHidden(CommentSettings2 commentSettings2) {
        MessageContext3 messageContext3 = this.viewModel.roomConfig;
        if (messageContext3 == null) return;
        if (!messageContext3.enabled) return;
        this.delegate.onPinHidden(commentSettings2);
    }

    @Override
    public final void onPinPreview(CommentSettings2 commentSettings2) {
        MessageContext3 messageContext3 = this.viewModel.roomConfig;
        if (messageContext3 == null) return;
        if (!messageContext3.enabled) return;
        this.delegate.onPinPreview(commentSettings2);
    }

    @Override
    public final void onPinRemoved(CommentSettings2 commentSettings2) {
        MessageContext3 messageContext3 = this.viewModel.roomConfig;
        if (messageContext3 == null) return;
        if (!messageContext3.enabled) return;
        this.delegate.onPinRemoved(commentSettings2);
    }

    @Override
    public final void onPinReviewFailed(CommentSettings2 commentSettings2) {
        MessageContext3 messageContext3 = this.viewModel.roomConfig;
        if (messageContext3 == null) return;
        if (!messageContext3.enabled) return;
        this.delegate.onPinReviewFailed(commentSettings2);
    }

    @Override
    public final void onPinSessionEnd(CommentSettings2 commentSettings2, Object object) {
        // The session-end payload is passed through unchanged with the settings.
        MessageContext3 messageContext3 = this.viewModel.roomConfig;
        if (messageContext3 == null) return;
        if (!messageContext3.enabled) return;
        this.delegate.onPinSessionEnd(commentSettings2, object);
    }

    @Override
    public final void onPinStarted(CommentSettings2 commentSettings2) {
        MessageContext3 messageContext3 = this.viewModel.roomConfig;
        if (messageContext3 == null) return;
        if (!messageContext3.enabled) return;
        this.delegate.onPinStarted(commentSettings2);
    }
}
