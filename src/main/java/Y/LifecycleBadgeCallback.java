/*
 * Runs one of three callbacks picked by the case index given at construction. Case 0 attaches a
 * lifecycle component to a scene host. Cases 1 and 2 hand the received activity to the push
 * scheduler inside an ActivityTaskRunnable, and they differ only in the number passed to that
 * runnable. Any other index does nothing.
 */
package Y;

import X.ActivityContext2;
import X.Consumer2;
import X.SceneHostEvent;
import X.ScenePageHost;
import X.TraceLogger;

import android.app.Activity;

import com.bytedance.ies.foundation.activity.BaseActivity;
import com.ss.android.ugc.aweme.base.component.EventActivityComponent;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.video.IAVPublishService;
import com.ss.android.ugc.awemepushlib.interaction.PushSheduler;

public class LifecycleBadgeCallback implements Consumer2 {
    public final int caseIndex;

    public LifecycleBadgeCallback(int glowLineIndex) {
        this.caseIndex = glowLineIndex;
    }

    @Override
    public final void accept(Object obj) {
        switch (caseIndex) {
            case 0:
                run$lambda$0$1L(this, obj);
                return;
            case 1:
                redBadgerResgiter$lambda$0$1L(this, obj);
                return;
            case 2:
                redBadgerResgiter$lambda$0$2L(this, obj);
                return;
            default:
                return;
        }
    }

    public static final void run$lambda$0$1L(LifecycleBadgeCallback this$0, Object value) {
        boolean isBaseActivity;
        SceneHostEvent event = (SceneHostEvent) value;
        TraceLogger.begin("RegisterLifecycle@e52e.run$1L");
        ScenePageHost host = event.host;
        // A host that is not an ActivityContext2 counts as eligible by default; only an
        // activity-backed host must wrap a BaseActivity to qualify.
        if (host instanceof ActivityContext2) {
            isBaseActivity = ((ActivityContext2) host).activity instanceof BaseActivity;
        } else {
            isBaseActivity = true;
        }
        // The publish service is looked up through ServiceManager on every event rather than
        // cached.
        IAVPublishService publishService = ServiceManager.get().getService(IExternalService.class).publishService();
        // The observer is added only when both checks pass, so a creative tools page never gets
        // the EventActivityComponent, even on a BaseActivity.
        if (isBaseActivity && !publishService.isCreativeToolsPage(host)) {
            host.getLifecycleOwner().getLifecycle().addObserver(new EventActivityComponent(host));
        }
        TraceLogger.end("RegisterLifecycle@e52e.run$1L");
    }

    public static final void redBadgerResgiter$lambda$0$1L(LifecycleBadgeCallback this$0, Object value) {
        Activity activity = (Activity) value;
        TraceLogger.begin("RedBadgerHelp@580.redBadgerResgiter$1L");
        PushSheduler.LIZJ(new ActivityTaskRunnable(activity, 109));
        TraceLogger.end("RedBadgerHelp@580.redBadgerResgiter$1L");
    }

    public static final void redBadgerResgiter$lambda$0$2L(LifecycleBadgeCallback this$0, Object value) {
        Activity activity = (Activity) value;
        TraceLogger.begin("RedBadgerHelp@580.redBadgerResgiter$2L");
        // Same as case 1 except for the number given to the runnable.
        PushSheduler.LIZJ(new ActivityTaskRunnable(activity, 108));
        TraceLogger.end("RedBadgerHelp@580.redBadgerResgiter$2L");
    }
}
