package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.main.MainRootFragment;

import kotlin.ResultKt;
import kotlin.Unit;

import org.json.JSONObject;

/**
 * Reports main activity recreation. A MainRootFragment on top gets a posted report; any other top
 * fragment is reported inline.
 */
public final class SafRecreateMonitor {
    public final SafMainActivityBase activity;
    public String recreateTag;

    public SafRecreateMonitor(SafMainActivityBase safMainActivityBase) {
        this.activity = safMainActivityBase;
    }

    /**
     * Failures while building or sending the event are caught and dropped, so this never throws to
     * the caller.
     */
    public static void reportRecreate(SafFragment safFragment, int i, String str, String str2) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("is_recreate", i);
            // A null fragment puts null for top_page, which org.json treats as removing that key.
            jSONObject.put("top_page", safFragment != null ? safFragment.getClass().getSimpleName() : null);
            if (str != null) {
                jSONObject.put("payload1", str);
            }
            if (str2 != null) {
                jSONObject.put("payload2", str2);
            }
            AppLogNewUtils.onEventV3("main_activity_saf_recreate_monitor", jSONObject);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(ResultKt.createFailure(th));
        }
    }

    public final void report(int i, String str, String str2) {
        SafFragment topFragment = FragmentOwnerLookup.getTopFragment(this.activity);
        if (topFragment instanceof MainRootFragment) {
            // The fragment and values are captured now, so the posted report shows the state at
            // this call.
            Dispatcher.post(true, new SafRecreateTask(this, topFragment, i, str, str2));
        } else {
            reportRecreate(topFragment, i, str, str2);
        }
    }
}
