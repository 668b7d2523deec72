/*
 * Unless a request is a preload, runs an IndexedCallable built from the request and index 3 on the
 * IO scheduler. It routes the outcome to the two no-op downgrade consumers.
 */
package app.ui;

import lambdas.IndexedCallable;

/* Triggered when player downgrade status changes */
public final class DowngradeStatusHandler implements DecisionHandler {

    @Override
    public final void handle(SceneRequest challenge) {
        /* skip when preloading */
        if (challenge.preload) return;

        AsyncCall.fromCallable(new IndexedCallable(challenge, 3))
            .subscribeOn(IoSchedulers.io())
            .subscribe(DowngradeStartConsumer.INSTANCE,
                       DowngradeEndConsumer.INSTANCE);
    }
}
