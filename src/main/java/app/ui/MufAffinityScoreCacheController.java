/*
 * Turns the cache callbacks into repository work. onReset launches a clear coroutine and onUpdated
 * launches a refresh coroutine, each in the repository's own scope. Both return as soon as the
 * coroutine is launched and do not wait for it to finish, so the repository's scope decides where
 * and for how long the work runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.mufquickdm.MufAffinityScoreRepository;

public final class MufAffinityScoreCacheController implements MufAffinityCacheCallback {
    public final MufAffinityScoreRepository receiver;

    public MufAffinityScoreCacheController(MufAffinityScoreRepository receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onReset() {
        final MufAffinityScoreRepository receiver = this.receiver;
        CoroutineLauncher4.launch(
                receiver.scope,
                null,
                null,
                new MufAffinityScoreClearCoroutine(receiver, null),
                3
        );
    }

    @Override
    public final void onUpdated() {
        final MufAffinityScoreRepository receiver = this.receiver;
        CoroutineLauncher4.launch(
                receiver.scope,
                null,
                null,
                new MufAffinityScoreRefreshCoroutine(receiver, null),
                3
        );
    }
}
