/*
 * Reports activity recreation events for one SafMainActivityBase to the app event log. report
 * finds the activity's top fragment. It sends at once, except when that fragment is a
 * MainRootFragment, in which case it wraps the same arguments in a SafRecreateTask and hands that
 * to Dispatcher.post. Both routes end in the static reportRecreate.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.main.MainRootFragment;

import kotlin.ResultKt;
import kotlin.Unit;

import org.json.JSONObject;

public final class SafRecreateMonitor {
    public final SafMainActivityBase activity;
    public String recreateTag;

    public SafRecreateMonitor(SafMainActivityBase safMainActivityBase) {
        this.activity = safMainActivityBase;
    }

    /**
     * Builds a JSONObject and logs it as event "main_activity_saf_recreate_monitor". Any throwable
     * from building or sending is caught, so callers never see a failure.
     */
    public static void reportRecreate(SafFragment safFragment, int isRecreate, String payload1, String payload2) {
        try {
            JSONObject params = new JSONObject();
            params.put("is_recreate", isRecreate);
            // A null fragment puts a null value, which org.json treats as removing the key, so
            // top_page is then left out.
            params.put("top_page", safFragment != null ? safFragment.getClass().getSimpleName() : null);
            // Payload keys are added only for non-null values; with payload1 "a" and payload2
            // null, the event carries only payload1.
            if (payload1 != null) {
                params.put("payload1", payload1);
            }
            if (payload2 != null) {
                params.put("payload2", payload2);
            }
            AppLogNewUtils.onEventV3("main_activity_saf_recreate_monitor", params);
            // Both outcomes are wrapped in Result2 and the value is dropped, so success and
            // failure look the same to the caller.
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Result2.constructor_impl(ResultKt.createFailure(throwable));
        }
    }

    public final void report(int isRecreate, String payload1, String payload2) {
        // The lookup result decides the route: a MainRootFragment is reported through the
        // dispatcher, while any other result, null included, is reported at once.
        SafFragment topFragment = FragmentOwnerLookup.getTopFragment(this.activity);
        if (topFragment instanceof MainRootFragment) {
            Dispatcher.post(true, new SafRecreateTask(this, topFragment, isRecreate, payload1, payload2));
        } else {
            reportRecreate(topFragment, isRecreate, payload1, payload2);
        }
    }
}
