/*
 * Play listener that forwards progress to an optional delegate. On finish, it detaches the owner's
 * stored release listener from the editor's player, then emits one Unit and completes the subject.
 */
package app.ui;

import kotlin.Unit;

public final class ReleaseCompletionListener implements PlayListener {
    public final NlePreviewPlayer owner;
    public final EventSubject<Unit> completionSubject;
    public final PlayListener delegate;

    public ReleaseCompletionListener(NlePreviewPlayer owner, EventSubject<Unit> completionSubject, PlayListener delegate) {
        this.owner = owner;
        this.completionSubject = completionSubject;
        this.delegate = delegate;
    }

    @Override
    public final void onFinished() {
        NlePreviewPlayer nlePreviewPlayer = this.owner;
        // Removes the listener stored on the owner, which need not be this instance; nothing is
        // removed when that field is null.
        ReleaseCompletionListener listener = nlePreviewPlayer.releaseListener;
        if (listener != null) {
            nlePreviewPlayer.getEditContext().getEditor().playerHolder.getPlayer().removeListener(listener);
        }
        // Emitted after detaching and then completed, so subscribers see a single value followed
        // by completion.
        this.completionSubject.onNext(Unit.INSTANCE);
        this.completionSubject.onComplete();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onProgress(int i, long j) {
        PlayListener playListener = this.delegate;
        if (playListener != null) {
            playListener.onProgress(i, j);
        }
    }

    @Override
    public final void onPrepared() {
    }
}
