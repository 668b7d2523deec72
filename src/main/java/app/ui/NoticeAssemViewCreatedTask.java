/*
 * Binds the notice count tab badge service to the assem's hosting fragment. The work runs inside a
 * trace span and uses the same ignore-or-rethrow error filter as the other tasks.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.uikit.base.AbsFragment;
import com.bytedance.tiktok.homepage.mainpagefragment.notification.NoticeAssem;
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager;

public final class NoticeAssemViewCreatedTask implements Runnable {
    public final NoticeAssem assem;

    public NoticeAssemViewCreatedTask(NoticeAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void run() {
        TraceLogger.begin("NoticeAssem@c067.handleActionOnViewCreated$1$1");
        try {
            NoticeAssem assem = this.assem;
            Fragment fragment = FragmentUtils2.getFragment(assem);
            // Binding happens only when the fragment is an AbsFragment, the
            // ScrollSwitchStateManager from the lazy holder is non-null and the assem has a
            // NoticeAssemState; if any of these is missing, the task ends quietly.
            if (fragment instanceof AbsFragment) {
                AbsFragment absFragment = (AbsFragment) fragment;
                ScrollSwitchStateManager manager = (ScrollSwitchStateManager) assem.scrollSwitchStateManagerLazy.getValue();
                if (manager != null) {
                    NoticeAssemState state = assem.getNoticeAssemState();
                    if (state != null) {
                        assem.getNoticeCountTabBadgePresentService().bind(absFragment, manager, state);
                    }
                }
            }
        } catch (Throwable e) {
            // Ignorable errors fall through to the end trace; others are rethrown before it.
            if (!ExceptionFilter.shouldIgnore(e)) throw e;
        }
        TraceLogger.end("NoticeAssem@c067.handleActionOnViewCreated$1$1");
    }
}
