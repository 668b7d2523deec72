/*
 * Builds the analytics parameters for a login event from the launching Activity's intent extras,
 * the time passed since a given moment, and global hybrid A/B state. Parameters that LoginTracker
 * extracts from the extras are handed to LoginTracker.addParams first, and fixed keys follow.
 * String extras that are missing are sent as empty strings. buildLoginEventParams never reads the
 * static startTime field; callers pass the start time in.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.app.services.IHybridABInfoService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.HashMap;
import java.util.Map;

public final class LoginStayLogger {
    public static final LoginStayLogger INSTANCE = new LoginStayLogger();
    public static long startTime;

    /**
     * The argument i is recorded as error_code. currentTime must come from
     * SystemClock.elapsedRealtime, because stay_time is elapsedRealtime minus it: starting at
     * 10000 ms and building at 12500 ms gives a stay_time of 2500.
     */
    public static EventParams20 buildLoginEventParams(int i, long currentTime, Activity activity) {
        EventParams20 value = new EventParams20();
        Intent intent = activity.getIntent();
        Bundle extras;
        // If reading the extras throws, or returns null, an empty Bundle is used instead, so the
        // getString lookups below never run on null.
        try {
            extras = intent.getExtras();
        } catch (Exception e) {
            extras = new Bundle();
        }
        if (extras == null) {
            extras = new Bundle();
        }
        LoginTracker.INSTANCE.getClass();
        Map extractParams = LoginTracker.extractParams(extras);
        // Copying into a new map means a null result from extractParams reaches addParams as an
        // empty map rather than as null.
        HashMap hashMap = new HashMap<>();
        if (extractParams != null) {
            hashMap.putAll(extractParams);
        }
        LoginTracker.addParams(value, hashMap);
        boolean hybridAbApiRev = false;
        // enter_from is always sent empty; it is not read from the extras.
        value.putString("enter_from", "");
        String loginPanelType = extras.getString("login_panel_type");
        String str = "";
        if (loginPanelType == null) {
            loginPanelType = str;
        }
        value.putString("login_panel_type", loginPanelType);
        String channel = extras.getString("channel");
        if (channel == null) {
            channel = str;
        }
        value.putString("channel", channel);
        // is_register is fixed at 0 and user_id is always empty. putInt and putLong take the value
        // first and the key second.
        value.putInt(0, "is_register");
        value.putInt(i, "error_code");
        value.putString("user_id", str);
        value.putLong(SystemClock.elapsedRealtime() - currentTime, "stay_time");
        value.putString("platform", "tiktok");

        String groupId = extras.getString("group_id");
        if (groupId == null) {
            groupId = str;
        }
        value.putString("group_id", groupId);
        String authorId = extras.getString("author_id");
        if (authorId == null) {
            authorId = str;
        }
        value.putString("author_id", authorId);
        String logPb = extras.getString("log_pb");
        if (TextUtils.isEmpty(logPb)) {
            logPb = str;
        }
        value.putString("log_pb", logPb);
        String previousLoginMethod = extras.getString("previous_login_method");
        if (previousLoginMethod == null) {
            previousLoginMethod = str;
        }
        value.putString("previous_login_method", previousLoginMethod);
        value.putInt(PersonalizedNujHelper.isPersonalized(), "is_in_personalized_nuj");
        // The backend-response key is added only when the hybrid A/B service reports a non-null
        // state; otherwise the key is left out of the event.
        Integer backendResponseState = ServiceManager.get().getService(IHybridABInfoService.class).getBackendResponseState();
        if (backendResponseState != null) {
            value.putInt(backendResponseState.intValue(), "is_ab_backend_resp_received");
        }
        HybridAbState hybridAbState = HybridAbState.INSTANCE;
        hybridAbState.getClass();
        // The global hybridAbApiRevised flag is written as 1 when it is set and as 0 otherwise.
        if (HybridAbState.hybridAbApiRevised) {
            hybridAbApiRev = true;
        }
        value.putInt(hybridAbApiRev ? 1 : 0, "is_hybrid_ab_api_rev");
        // Every event built here marks is_express_login as 1.
        value.putInt(1, "is_express_login");
        return value;
    }
}
