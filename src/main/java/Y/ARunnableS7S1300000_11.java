/*
 * Runs one of three UI jobs, chosen by taskType, which share target, text, param2 and param3. Type
 * 0 records a like in DiggPanelComponent's Keva store and schedules a LikeToastTask through the
 * panel's view pager. Type 1 binds a user avatar only while the avatar view has a parent. Type 2
 * forwards an event to EventCenter for posting on the main thread. Each job runs between
 * TraceLogger markers and swallows only throwables that ExceptionFilter marks as ignorable.
 */
package Y;

import app.ui.CellLifecycle;
import app.ui.ExceptionFilter;
import app.ui.HostActivity;
import app.ui.LikeToastTask;
import app.ui.ToastStyle;
import app.ui.TraceLogger;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.feed.platform.panel.base.EventCenter;
import com.ss.android.ugc.feed.platform.panel.digg.DiggPanelComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerAbility;

public class ARunnableS7S1300000_11 implements Runnable {
    public Object target;

    public Object param3;

    public String text;

    public Object param2;

    public final int taskType;

    public final void showLikeToast() {
        HostActivity activity = ((DiggPanelComponent) this.target).getPanelContext().getActivity();
        // Nothing is stored or scheduled when the panel has no activity or the activity is
        // finishing.
        if (activity != null && !activity.isFinishing()) {
            Keva keva = DiggPanelComponent.kevaRepo;
            // The flag is written before the view pager check, so it is set even when no toast
            // ends up scheduled.
            DiggPanelComponent.kevaRepo.storeBoolean("didLike", true);
            // param2 is read as a Long and passed to LikeToastTask. A null or non-positive value
            // falls back to 3000, so 0 gives 3000 and 5000 stays 5000.
            long delay = this.param2 != null && ((Long) this.param2).longValue() > 0L ? ((Long) this.param2).longValue() : 3000L;
            IViewPagerAbility ability = ((DiggPanelComponent) this.target).getViewPagerAbility();
            if (ability != null) {
                // The 750 ms posting delay is separate from the value passed into the task; no
                // view pager ability means no toast.
                ability.postDelayed(new LikeToastTask((ToastStyle) this.param3, activity, this.text, delay, (DiggPanelComponent) this.target), 750L);
            }
        }
    }

    @Override
    public final void run() {
        // A taskType outside 0 to 2 makes run return without doing anything.
        switch (this.taskType) {
            case 0:
                ARunnableS7S1300000_11.showLikeToastIfNeeded(this);
                return;
            case 1:
                ARunnableS7S1300000_11.applyUserAvatar(this);
                return;
            case 2:
                ARunnableS7S1300000_11.send(this);
                return;
        }
    }

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }

    public static final void applyUserAvatar(ARunnableS7S1300000_11 task) {
        TraceLogger.begin("StoryThoughtAnimatedAvatarHelper@1d60.applyUserAvatar$1");
        try {
            // A view without a parent is skipped. Otherwise param3 serves as the lifecycle owner,
            // param2 as the user and text as the third argument to bindAvatar.
            if (((AvatarComponentView) task.target).getParent() != null) {
                ((AvatarComponentView) task.target).bindAvatar((LifecycleOwner) task.param3, (User) task.param2, task.text, null, false, true);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("StoryThoughtAnimatedAvatarHelper@1d60.applyUserAvatar$1");
    }

    public static final void send(ARunnableS7S1300000_11 task) {
        TraceLogger.begin("EventCenter@44f6.send$1");
        try {
            ((EventCenter) task.target).postToMainThread((CellLifecycle) task.param2, task.text, task.param3);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("EventCenter@44f6.send$1");
    }

    public ARunnableS7S1300000_11(Object target, String text, Object param2, Object param3, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.text = text;
        this.param2 = param2;
        this.param3 = param3;
    }

    public static final void showLikeToastIfNeeded(ARunnableS7S1300000_11 task) {
        TraceLogger.begin("DiggPanelComponent@c22c.showLikeToastIfNeeded$1$onNext$1");
        try {
            task.showLikeToast();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("DiggPanelComponent@c22c.showLikeToastIfNeeded$1$onNext$1");
    }

}
