/*
 * Wraps two asynchronous duet callbacks in one Function1, picked by the tag. The first and second
 * fields carry the context each body needs, and startTime is a System.currentTimeMillis() reading
 * used to compute elapsed time. Tag 0 finishes a duet data fetch by adjusting the intent,
 * reporting, and handing the list on. Tag 1 stores a fetched effect and releases a waiting
 * callback. Both return Unit, and other tags return null.
 */
package Y;

import X.ActivityFallback;
import X.BaseReporter;
import X.DuetPreloadCallback;
import X.EventReporter10;
import X.MissionReporter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.commerce.tools.mission.service.ICommerceToolsMissionService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import callback.Callback2;

public class DuetFunction implements Function1 {
    public final int tag;
    public Object first;
    public Object second;
    /**
     * Millisecond timestamp; each body subtracts it from the current time to get the duration it
     * reports.
     */
    public long startTime;

    public DuetFunction(Object obj, Object obj2, long j, int i) {
        this.first = obj;
        this.second = obj2;
        this.startTime = j;
        this.tag = i;
    }

    /* The tag selects which function body handles the result. */
    @Override
    public final Object invoke(Object obj) {
        switch (tag) {
            case 0:
                return DuetFunction.onDuetDataFetched((DuetFunction) this, obj);
            case 1:
                return DuetFunction.onEffectFetched((DuetFunction) this, obj);
            default:
                return null;
        }
    }

    /**
     * Expects first to be the Intent and second the Activity. The intent is adjusted before the
     * report and before handleResult, so both see the duet extras.
     */
    public static final Object onDuetDataFetched(DuetFunction duetFunction, Object obj) {
        Intent intent = (Intent) duetFunction.first;
        Activity activity = (Activity) duetFunction.second;
        long j = duetFunction.startTime;
        List list = (List) obj;
        if (TextUtils.equals(ActivityFallback.getStringExtra(intent, "enter_from"), "from_duet_mode")) {
            intent.putExtra("duet_mode", true);
            intent.addFlags(67108864);
        }
        // The boolean argument is true only while the activity is neither finishing nor destroyed.
        EventReporter10.reportEvent(4, ActivityFallback.sourcePage, ActivityFallback.targetPage, (activity.isFinishing() || activity.isDestroyed()) ? false : true, intent, null);
        if (ServiceManager.get().getService(ICommerceToolsMissionService.class).isMissionIntent(intent)) {
            BaseReporter reporter = new MissionReporter();
            // For example, a startTime of 1000 and a current time of 1350 report a duration of 350
            // ms.
            long duration = System.currentTimeMillis() - j;
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("is_success", 1);
            pairs[1] = new Pair<>("duration", duration);
            reporter.logEvent("mission_duet_fetch_data_finish", pairs);
        }
        ActivityFallback.handleResult(activity, intent, list);
        return Unit.INSTANCE;
    }

    /**
     * Expects first to be a DuetPreloadCallback and second a Callback2. The effect is stored on
     * the preload holder before onResult runs, so code woken by the callback can read it. The
     * duration is reported only when the holder also has a cached effect.
     */
    public static final Object onEffectFetched(DuetFunction duetFunction, Object obj) {
        DuetPreloadCallback preloadCallback = (DuetPreloadCallback) duetFunction.first;
        Callback2 callback = (Callback2) duetFunction.second;
        long j = duetFunction.startTime;
        Effect effect = (Effect) obj;
        preloadCallback.preloadHolder.effect = effect;
        callback.onResult(null);
        if (preloadCallback.preloadHolder.cachedEffect != null) {
            new MissionReporter().reportDuration(System.currentTimeMillis() - j, true);
        }
        return Unit.INSTANCE;
    }
}
