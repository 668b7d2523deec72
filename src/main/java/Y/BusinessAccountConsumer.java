/*
 * Dispatches a callback value to one of seven handlers selected by kind, and brackets each handler
 * with a TraceLogger span. The main handler takes a user lookup response. When the user has
 * account type 3, it updates the current user in the account service, sets the stored account type
 * to 1, and posts a sync_BA_user_finished event with success 1. Otherwise it posts the same event
 * with success 0. The other handlers only trace, unbox a Boolean, or read an exception message.
 * Every constructor keeps only kind, so the extra argument in the overloads does not change
 * behavior.
 */
package Y;

import app.ui.Consumer2;
import app.ui.EventBus13;
import app.ui.EventPayload13;
import app.ui.HostActivity;
import app.ui.TraceLogger;
import app.ui.TrackedEvent;
import app.ui.WebJsBridgeHandler;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.commercialize.ba.impl.api.UserGetResponse;
import com.ss.android.ugc.aweme.compliance.protection.serviceimpl.FamilyPairingServiceImpl;
import com.ss.android.ugc.aweme.feed.landscape.PaidContentVideoViewCell;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.setting.ISettingManagerService;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class BusinessAccountConsumer implements Consumer2 {

    /**
     * Fixed at construction; accept ignores values outside 0 to 6.
     */
    public final int kind;
    public BusinessAccountConsumer(int kind) {
        this.kind = kind;
    }

    public static final void onDismissEngagementEntrance1(BusinessAccountConsumer consumer, Object obj) {
        TraceLogger.begin("FamilyPairingServiceImpl@16fd.dismissEngagementCountEntrance$1");
        TraceLogger.end("FamilyPairingServiceImpl@16fd.dismissEngagementCountEntrance$1");
    }

    public static final void onDismissEngagementEntrance2(BusinessAccountConsumer consumer, Object obj) {
        TraceLogger.begin("FamilyPairingServiceImpl@16fd.dismissEngagementCountEntrance$2");
        TraceLogger.end("FamilyPairingServiceImpl@16fd.dismissEngagementCountEntrance$2");
    }

    public static final void onRequestEngagementCount1(BusinessAccountConsumer consumer, Object obj) {
        TraceLogger.begin("FamilyPairingServiceImpl@16fd.requestEngagementCount$1");
        TraceLogger.end("FamilyPairingServiceImpl@16fd.requestEngagementCount$1");
    }

    public static final void onRequestEngagementCount2(BusinessAccountConsumer consumer, Object obj) {
        TraceLogger.begin("FamilyPairingServiceImpl@16fd.requestEngagementCount$2");
        TraceLogger.end("FamilyPairingServiceImpl@16fd.requestEngagementCount$2");
    }

    public static final void onSmEditTextLeakFixed(BusinessAccountConsumer consumer, Object obj) {
        // obj must be a non-null Boolean, because the cast and booleanValue throw
        // NullPointerException on null.
        Boolean smEditTextLeakFixedBoolean = (Boolean) obj;
        TraceLogger.begin("SysOptimizerTask@9bdb.tryFixSmEditTextLeak$1L");
        smEditTextLeakFixedBoolean.booleanValue();
        TraceLogger.end("SysOptimizerTask@9bdb.tryFixSmEditTextLeak$1L");
    }

    public static final void onReportVideoProgressError(BusinessAccountConsumer consumer, Object obj) {
        // obj must be a non-null Throwable, since getMessage is called directly.
        Throwable th = (Throwable) obj;
        TraceLogger.begin("PaidContentVideoViewCell@e836.reportVideoProgress$disposable$2");
        th.getMessage();
        TraceLogger.end("PaidContentVideoViewCell@e836.reportVideoProgress$disposable$2");
    }

    public static final void onHandlePotentialToBA(BusinessAccountConsumer consumer, Object obj) {
        UserGetResponse userGetResponse = (UserGetResponse) obj;
        TraceLogger.begin("BASwitchToPAorBAServiceImpl@8d9d.handlePotentialToBA$1");
        // A LinkedHashMap keeps keys in insertion order when the payload is built; only the
        // success key is added.
        HashMap eventParams = new LinkedHashMap();
        User user = userGetResponse.getUser();
        // Starts true and is cleared unless the user exists and reports account type 3, so a null
        // user takes the success 0 path.
        boolean isBusinessAccount = true;
        if (user == null || user.getAccountType() != 3) {
            isBusinessAccount = false;
        }
        if (isBusinessAccount) {
            // getUser is read a second time; if it returns null here, no user update happens and
            // no event is posted on this path.
            User tempUser = userGetResponse.getUser();
            if (tempUser != null) {
                // The account service gets the fetched user first, then the setting's account type
                // is changed, and only after both is the success event posted.
                ServiceManager.get().getService(IAccountService.class).userService().updateCurUser(tempUser);
                ServiceManager.get().getService(ISettingManagerService.class).updateAccountType(1);
                String successValue = "1";
                // The success value is the string "1" passed through CastIntegerProtector.parseInt
                // and stored under the success key.
                eventParams.put("success", CastIntegerProtector.parseInt(successValue));
                long millis = System.currentTimeMillis();
                new WebJsBridgeHandler();
                EventPayload13 payload = WebJsBridgeHandler.toPayload(eventParams);
                // The event carries the current wall-clock time in milliseconds and the payload
                // built from eventParams.
                EventBus13.post(new TrackedEvent(millis, payload, "sync_BA_user_finished"));
            }
        } else {
            // This path uses the same event name and payload shape as the success path, with
            // success built from "0", and changes no account state.
            String successValue = "0";
            eventParams.put("success", CastIntegerProtector.parseInt(successValue));
            long millis = System.currentTimeMillis();
            new WebJsBridgeHandler();
            EventPayload13 payload = WebJsBridgeHandler.toPayload(eventParams);
            EventBus13.post(new TrackedEvent(millis, payload, "sync_BA_user_finished"));
        }
        TraceLogger.end("BASwitchToPAorBAServiceImpl@8d9d.handlePotentialToBA$1");
    }

    @Override
    public final void accept(Object value) {
        // The value is passed through unchanged, and each handler casts it to what it expects.
        switch (kind) {
            case 0:
                onDismissEngagementEntrance1(this, value);
                break;
            case 1:
                onDismissEngagementEntrance2(this, value);
                break;
            case 2:
                onRequestEngagementCount1(this, value);
                break;
            case 3:
                onRequestEngagementCount2(this, value);
                break;
            case 4:
                onSmEditTextLeakFixed(this, value);
                break;
            case 5:
                onReportVideoProgressError(this, value);
                break;
            case 6:
                onHandlePotentialToBA(this, value);
                break;
            default:
        }
    }

    public BusinessAccountConsumer(HostActivity activity, int kind) {
        this.kind = kind;
    }
    public BusinessAccountConsumer(FamilyPairingServiceImpl familyPairingServiceImpl, int kind) {
        this.kind = kind;
    }
    public BusinessAccountConsumer(PaidContentVideoViewCell paidContentVideoViewCell, int kind) {
        this.kind = kind;
    }
}
