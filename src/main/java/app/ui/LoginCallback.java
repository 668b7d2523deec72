/*
 * Pairs an enter action and an exit action for a login flow, chosen by the variant and cast from
 * the single target object. On enter, variants 0 to 2 forward onLoginSuccess, variant 3 reloads
 * collected music, and variant 4 rewires and refetches a collect-music presenter. On exit, only
 * variant 0 acts, by finishing the WebPreviewActivity.
 */
package app.ui;

import com.ss.android.ugc.aweme.preview.WebPreviewActivity;

public class LoginCallback implements ActionCallback44 {
    // Selects which callback body runs and what target holds.
    public final int variant;
    public Object target;

    public LoginCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    public static final void runOnEnter0(LoginCallback loginCallback) {
        ((WebPreviewActivity) loginCallback.target).onLoginSuccess();
    }

    public static final void runOnEnter1(LoginCallback loginCallback) {
        ((MovieAnchorComponent) loginCallback.target).onLoginSuccess();
    }

    public static final void runOnEnter2(LoginCallback loginCallback) {
        ((AnchorBaseComponent) loginCallback.target).onLoginSuccess();
    }

    public static final void runOnEnter3(LoginCallback loginCallback) {
        ((CollectTab) loginCallback.target).loadCollectedMusic();
    }

    public static final void runOnEnter4(LoginCallback loginCallback) {
        CollectMusicPresenter collectMusicPresenter = (CollectMusicPresenter) loginCallback.target;
        // Overwrites the listener on the shared CollectMusicManager instance, so whichever
        // presenter ran this most recently receives its callbacks.
        CollectMusicManager.instance.listener = new MusicListenerAdapter(collectMusicPresenter);
        // pendingData is cleared before fetchCollectPage(false) runs.
        collectMusicPresenter.collectState.pendingData = null;
        collectMusicPresenter.fetchCollectPage(false);
    }

    public static final void runOnExit0(LoginCallback loginCallback) {
        ((WebPreviewActivity) loginCallback.target).finish();
    }

    /**
     * Variants 1 to 4 have no exit behaviour, so leaving those flows changes nothing.
     */
    public static final void runOnExit1(LoginCallback loginCallback) {
    }

    public static final void runOnExit2(LoginCallback loginCallback) {
    }

    public static final void runOnExit3(LoginCallback loginCallback) {
    }

    public static final void runOnExit4(LoginCallback loginCallback) {
    }

    @Override
    public final void runOnEnter() {
        switch (this.variant) {
            case 0:
                runOnEnter0(this);
                return;
            case 1:
                runOnEnter1(this);
                return;
            case 2:
                runOnEnter2(this);
                return;
            case 3:
                runOnEnter3(this);
                return;
            case 4:
                runOnEnter4(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void runOnExit() {
        switch (this.variant) {
            case 0:
                runOnExit0(this);
                return;
            case 1:
                runOnExit1(this);
                return;
            case 2:
                runOnExit2(this);
                return;
            case 3:
                runOnExit3(this);
                return;
            case 4:
                runOnExit4(this);
                return;
            default:
                return;
        }
    }
}
