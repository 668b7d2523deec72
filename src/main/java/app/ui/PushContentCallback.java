/*
 * Bridges a query listener to a suspended caller. The first onContentReady resumes the
 * continuation with the model, and the BooleanHolder turns every later call into a no-op. The
 * extra argument is not used.
 */
package app.ui;

public final class PushContentCallback implements QueryListener {
    public final BooleanHolder done;
    public final Continuation<ContactModel> continuation;

    public PushContentCallback(BooleanHolder booleanHolder, ResumableContinuation resumableContinuation) {
        this.done = booleanHolder;
        this.continuation = resumableContinuation;
    }

    @Override // app.ui.QueryListener
    public final void onContentReady(ContactModel contactModel, ContactExtra contactExtra) {
        BooleanHolder booleanHolder = this.done;
        // The flag is checked and set before resuming, so a repeated callback never resumes the
        // continuation a second time.
        if (!booleanHolder.element) {
            booleanHolder.element = true;
            Continuation<ContactModel> ks = this.continuation;
            Result2.constructor_impl(contactModel);
            ks.resumeWith(contactModel);
        }
    }
}
