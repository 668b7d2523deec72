/*
 * Single source that emits the current user's id from the app config through onSuccess once per
 * subscription.
 */
package app.ui;

public final class CurrentUserSingle<T> implements ResponseSource {
    public static final CurrentUserSingle instance = new CurrentUserSingle();

    @Override
    public final void subscribe(ResolveEmitter singleEmitter) {
        singleEmitter.onSuccess(AppConfigHolder5.instance.config().currentUser().id());
    }
}
