/*
 * Wraps the given Observable4 with retryWhen, using a ProfileAigcApplyDispatcher built from this
 * policy, which carries a Boolean source and a mutable retry count.
 */
package app.ui;

import Y.ProfileAigcApplyDispatcher;

public final class RetryOnResultPolicy implements ResultMapper4 {
    public final Observable4<Boolean> resultSource;
    public int retryCount;

    @Override
    public final Object apply(Object obj) {
        return ((Observable4) obj).retryWhen(new ProfileAigcApplyDispatcher(this, 6), false);
    }

    public RetryOnResultPolicy(BehaviorSubject2 behaviorSubject2) {
        this.resultSource = behaviorSubject2;
    }
}
