/*
 * Runnable that shows a toast on the current scene page's fragment, when there is one, and then
 * logs a show_teen_personalization_on_toast event tagged with the main page's tag. A single shared
 * instance is created in the static block.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.main.IMainPageFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class NpeDeactivationToastTask implements Runnable {
    public static final NpeDeactivationToastTask instance;

    public static void showNpeDeactivationToast() {
        IScenePageService host = ScenePageHost.getCurrent();
        // With no host or no fragment the toast is skipped, but the event below is still logged.
        if (host != null) {
            Fragment fragment = host.getFragment();
            if (fragment != null) {
                FragmentToastBuilder toast = new FragmentToastBuilder(fragment);
                toast.setMessage(R.string.lmj);
                toast.show();
            }
        }
        String pageTag;
        Pair pair;
        try {
            pageTag = ServiceManager.get().getService(IMainPageFragment.class).getPageTag();
        } catch (Exception unused) {
            pair = new Pair<>("enter_from", "");
            MobEventTracker.trackEventAll("show_teen_personalization_on_toast", MapFactory.mapOf(pair));
            return;
        } catch (Throwable th) {
            MobEventTracker.trackEventAll("show_teen_personalization_on_toast", MapFactory.mapOf(new Pair<>("enter_from", "")));
            throw th;
        }
        pair = new Pair<>("enter_from", pageTag);
        MobEventTracker.trackEventAll("show_teen_personalization_on_toast", MapFactory.mapOf(pair));
    }

    @Override
    public final void run() {
        TraceLogger.begin("NonPersonalizedServiceHelper@3953.showNpeDeactivationToast$1");
        try {
            NpeDeactivationToastTask.showNpeDeactivationToast();
        } catch (Throwable th) {
            // Errors reach the caller unless shouldSuppress accepts them.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("NonPersonalizedServiceHelper@3953.showNpeDeactivationToast$1");
    }

    static {
        instance = new NpeDeactivationToastTask();
    }
}
