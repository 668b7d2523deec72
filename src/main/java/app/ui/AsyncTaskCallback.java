/*
 * Speaker action listener that answers each action by filtering the handler's frame stream to
 * pairs whose first element equals the action's ID. It then subscribes an adapter that holds this
 * listener and the caller's promise. Dismiss, message and selection events do nothing.
 */
package app.ui;

import Y.CallbackAdapter;

public final class AsyncTaskCallback implements SpeakerActionListener {
    public final CoverFrameProvider handler;
    public boolean isCancelled;

    public AsyncTaskCallback(CoverFrameProvider handler) {
        this.handler = handler;
    }

    @Override
    public final void onSpeakerAction(int ctx, String inputText, int speakerInfo, BitmapCallback8 promise) {
        this.handler.getFrames()
                .filter(new TargetIdMatcher(ctx))
                .subscribe(new CallbackAdapter(this, promise, 12));
    }

    @Override
    public final void onSpeakerDismissed() {
    }

    @Override
    public final void onSpeakerMessage(String value) {
    }

    @Override
    public final void onSpeakerSelected(int id) {
    }

}
