/*
 * Singleton that forwards every IBackgroundPlayService call, arguments unchanged, to one backing
 * service chosen when the class initialises. The constructor first asks ServiceLoader2 for a
 * registered implementation. Otherwise it falls back to a single BackgroundPlayServiceImpl kept in
 * a static field on ServiceLoader2, so any other reader of that field gets the same object.
 * INSTANCE is built in a static initialiser, so the choice is made once per class load and a
 * service registered later is not picked up by this proxy.
 */
package app.ui;

import app.lambda.MergedRunnable;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.backgroundplay.IBackgroundPlayService;
import com.ss.android.ugc.aweme.backgroundplay.service.BackgroundPlayServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class BackgroundPlayServiceProxy implements IBackgroundPlayService {
    /**
     * Built during class initialisation, so the backing service is resolved on the first use of
     * this class.
     */
    public static final BackgroundPlayServiceProxy INSTANCE = new BackgroundPlayServiceProxy();
    /**
     * Fixed at construction; every method below delegates to it with its arguments untouched.
     */
    public final IBackgroundPlayService service;

    public BackgroundPlayServiceProxy() {
        Object found = ServiceLoader2.getService(IBackgroundPlayService.class, false);
        IBackgroundPlayService service;
        if (found != null) {
            service = (IBackgroundPlayService) found;
        } else {
            // Lazily create the bundled implementation when no service is registered
            if (ServiceLoader2.backgroundPlayService == null) {
                // The null check is repeated inside the lock because another thread may have
                // created the instance between the first check and taking the monitor. Without it
                // two instances could be made.
                synchronized (IBackgroundPlayService.class) {
                    if (ServiceLoader2.backgroundPlayService == null) {
                        ServiceLoader2.backgroundPlayService = new BackgroundPlayServiceImpl();
                    }
                }
            }
            // Read after the block so the instance stored by whichever thread got there first is
            // the one used.
            service = ServiceLoader2.backgroundPlayService;
        }
        this.service = service;
    }

    @Override
    public final void startBackgroundPlay(Context context, Aweme aweme, String enterFrom, String fragmentKey, String searchType) {
        this.service.startBackgroundPlay(context, aweme, enterFrom, fragmentKey, searchType);
    }

    @Override
    public final Long getPlayTime(String str, String aid) {
        return service.getPlayTime(str, aid);
    }

    @Override
    public final boolean canStartPlay(String adRitId, String enterFrom, PlayCallback callback) {
        return service.canStartPlay(adRitId, enterFrom, callback);
    }

    @Override
    public final boolean checkPlayCondition(Aweme aweme, String adRitId, String aid, String enterFrom, boolean isPlaying) {
        return this.service.checkPlayCondition(aweme, adRitId, aid, enterFrom, isPlaying);
    }

    @Override
    public final int getPlayState(String adRitId, String enterFrom, String extraInfo, Aweme aweme) {
        return service.getPlayState(adRitId, enterFrom, extraInfo, aweme);
    }

    @Override
    public final int getPlayCount() {
        return service.getPlayCount();
    }

    @Override
    public final boolean tryStartPlay(Aweme aweme, String aid, Fragment fragment, String str2, PlayerManager playerManager, MergedRunnable onStart, MergedRunnable onEnd) {
        return service.tryStartPlay(aweme, aid, fragment, str2, playerManager, onStart, onEnd);
    }

    @Override
    public final boolean isPlaying() {
        // BackgroundPlayAction.onToggle relies on this to decide whether to stop playback.
        return service.isPlaying();
    }

    @Override
    public final boolean isPlayAllowed(String enterFrom, String fragmentKey, String searchType, Aweme aweme) {
        // BackgroundPlayAction passes the fragment identity-hash key here, so the answer can
        // differ per panel fragment.
        return service.isPlayAllowed(enterFrom, fragmentKey, searchType, aweme);
    }

    @Override
    public final int getPlayMode() {
        return service.getPlayMode();
    }

    @Override
    public final boolean shouldShowEntry(Aweme aweme, String aid, String adRitId) {
        return service.shouldShowEntry(aweme, aid, adRitId);
    }

    @Override
    public final void onPlayEvent(String str, String str2) {
        service.onPlayEvent(str, str2);
    }

    @Override
    public final boolean isBackgroundEnabled() {
        return service.isBackgroundEnabled();
    }

    @Override
    public final void reportPlayEvent(String aid, String enterFrom, String authorUid, String status) {
        service.reportPlayEvent(aid, enterFrom, authorUid, status);
    }

    @Override
    public final void stopBackgroundPlay() {
        // BackgroundPlayAction.onToggle calls this only after isPlaying returned true.
        service.stopBackgroundPlay();
    }
}
