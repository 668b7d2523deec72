/*
 * Tracks a shortcut image load for the widget and flushes any shortcut reports queued while it
 * loaded. onStart stamps the start time into the shared ElapsedTime. onFailure and onSuccess
 * record the outcome under the widget's pendingLock, clear imageLoading, and report each queued
 * PendingShortCut with code 0 on success or -1 on failure. Success also records the shortcut
 * view's load time.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget;

public final class EnvelopeImageListener implements ImageLoadListener5 {
    public final ElapsedTime startRef;
    public final RedEnvelopeWidget widget;

    public EnvelopeImageListener(ElapsedTime startRef, RedEnvelopeWidget widget) {
        this.startRef = startRef;
        this.widget = widget;
    }

    @Override
    public final void onImageSet(Animatable animatable) {
    }

    @Override
    public final void onStart() {
        startRef.element = System.currentTimeMillis();
    }

    @Override
    public final void onFailure(String id, Exception e) {
        // Holding this lock makes the flag update and the queue flush one step for
        // ImageShortCutSuspend, which checks imageLoading and queues under the same lock.
        widget.pendingLock.lock();
        RedEnvelopeWidget owner = widget;
        owner.imageLoadSucceeded = false;
        owner.imageLoadError = e;
        owner.imageLoading = false;
        for (PendingShortCut cut : owner.pendingShortCuts) {
            // imageLoadSucceeded was just set false, so every queued shortcut reports -1 along
            // with the stored error.
            RedEnvelopeLogger.reportShortCut(widget.imageLoadSucceeded ? 0 : -1, cut.envelopeId, cut.envelopes, cut.enabled, widget.imageLoadError, false);
        }
        widget.pendingShortCuts.clear();
        widget.pendingLock.unlock();
    }

    @Override
    public final void onSuccess(int width, int height, String from) {
        widget.pendingLock.lock();
        RedEnvelopeWidget owner = widget;
        owner.imageLoadSucceeded = true;
        owner.imageLoading = false;
        for (PendingShortCut cut : owner.pendingShortCuts) {
            // No error is passed on success; the code is 0 because the flag was just set true.
            RedEnvelopeLogger.reportShortCut(widget.imageLoadSucceeded ? 0 : -1, cut.envelopeId, cut.envelopes, cut.enabled, null, false);
        }
        widget.pendingShortCuts.clear();
        widget.pendingLock.unlock();
        RedEnvelopeWidget owner2 = widget;
        AvatarView6 avatarView = owner2.shortCutView;
        // Timing is only recorded when a shortcut view exists: a start of 2000 and success at 2400
        // store 400.
        if (avatarView != null) {
            ElapsedTime start = startRef;
            owner2.resourceLoadDurations.put(avatarView.hashCode(), System.currentTimeMillis() - start.element);
            owner2.resourceLoadResults.put(avatarView.hashCode(), Boolean.TRUE);
        }
    }
}
