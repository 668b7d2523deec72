/*
 * Runs a stored effect task once the challenge check binds its music. It logs the finish, makes
 * the task the manager's current task, then executes it on the manager's main-thread poster with
 * the saved params, key and force flag.
 */
package app.ui;

import java.util.Map;

public final class ChallengeCheckCallback implements MusicChallengeCallback {

    public final EffectTask4 task;
    public final Map<String, String> params;
    public final String key;
    public final boolean force;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onMusicBound(Object result) {
        // getClass() has no effect on the outcome; logging and task state go through static
        // members.
        MusicDownloadManager.INSTANCE.getClass();
        MusicDownloadManager.logEvent("challenge check finish");
        EffectTask4 task = this.task;
        // The task becomes current before execute starts, so the manager already holds it while it
        // runs.
        MusicDownloadManager.currentTask = task;
        task.execute(this.params, MusicDownloadManager.mainThreadPoster, false, this.key, this.force, true);
    }

    public ChallengeCheckCallback(EffectTask4 task, Map<String, String> params, String key, boolean force) {
        this.task = task;
        this.params = params;
        this.key = key;
        this.force = force;
    }
}
