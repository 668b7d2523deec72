/*
 * Adapts a user query callback onto a contact load callback, forwarding errors and successful
 * users to the wrapped delegate and ignoring completion.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class DelegatingContactCallback implements UserQueryCallback {
    public final ContactLoadCallback delegate;

    public DelegatingContactCallback(ContactLoadHandler callback) {
        delegate = callback;
    }

    @Override
    public final void onError(Throwable e) {
        ContactLoadCallback callback = delegate;
        // A null delegate turns every event into a silent no-op.
        if (callback != null) {
            callback.onError(e);
        }
    }

    @Override
    public final void onSuccess(IMUser user) {
        ContactLoadCallback callback = delegate;
        if (callback != null) {
            callback.onSuccess(user);
        }
    }

    @Override
    public final void onComplete() {
    }
}
