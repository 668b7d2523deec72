package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

/* compiled from: AmberAlertMusicManager.kt */
public final class AmberAlertMusicManager {
    public final String musicId = "6997850505183496194";
    public AudioPlayer player;
    public AudioRequest request;
    public final CoroutineContext scope;

    /**
     * Jobs run in this lifecycle scope, so they are cancelled along with the owner's lifecycle.
     */
    public AmberAlertMusicManager(LifecycleCoroutineScope lifecycleCoroutineScope) {
        this.scope = lifecycleCoroutineScope;
    }

    public final void resumeMusic() {
        // Reading the field initialises its holder class; the value is not used.
        DispatcherConfig dispatcherConfig = DispatcherHolder.config;
        // launch returns at once and the player resumes later on the app dispatcher. Callers
        // cannot assume playback has resumed when this returns.
        CoroutineKt.launch(this.scope, AppDispatchers.INSTANCE.getDispatcher(), null, new ResumeMusicJob(this, null), 2);
    }
}
