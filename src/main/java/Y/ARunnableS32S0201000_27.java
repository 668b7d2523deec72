/*
 * Packs two objects and an int into one Runnable, and run() picks one of six static bodies by the
 * id given at construction. Each body casts arg$1, arg$2 and arg$3 to the types it expects, so the
 * id and the argument order at the creating site must agree; an id outside 0 to 5 makes run() do
 * nothing. Most bodies bracket their work with TraceLogger.begin and end under one label. Several
 * catch Throwable and rethrow only what ExceptionFilter does not mark as ignorable, while the
 * intent-handling body drops every throwable.
 */
package Y;

import X.ApiCallHooks;
import X.EncodedText;
import X.EventLogger35;
import X.ExceptionFilter;
import X.HideOperation;
import X.OperationRegistry2;
import X.PushEventHub;
import X.PushEventSender;
import X.StringBuilderUtils;
import X.ThirdPartyLoginFlow;
import X.TraceLogger;
import X.UserIdentity2;
import X.ViewUtils5;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.push.PushBody;
import com.ss.android.newmedia.message.MessageReceiverService;
import com.ss.android.ugc.aweme.account.login.ViewPagerBottomSheetBehavior;
import com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS32S0201000_27 implements Runnable {

    /**
     * Selects the body run() executes; it is final, so a task cannot switch bodies after it is
     * built.
     */
    public final int $id$;
    public Object arg$1;
    public Object arg$2;
    /**
     * Integer payload whose meaning depends on the id: a visibility value, a service start id, a
     * sheet state, a result code or a push sender.
     */
    public int arg$3;

    public ARunnableS32S0201000_27(Object arg$1, Object arg$2, int arg$3, int id) {
        this.$id$ = id;
        this.arg$1 = arg$1;
        this.arg$2 = arg$2;
        this.arg$3 = arg$3;
    }

    /**
     * Drops the operation's key from the pending set before applying the visibility in arg$3 to
     * the view in arg$2. If the removal throws an ignorable throwable, the visibility step is
     * skipped, but the trace is still closed.
     */
    public static final void finishHideOperation(
            ARunnableS32S0201000_27 aRunnableS32S0201000_27) {
        TraceLogger.begin("GroupSceneManager$HideOperation@16f6.executeOnFinish$1");
        try {
            OperationRegistry2.pendingKeys.remove(((HideOperation) aRunnableS32S0201000_27.arg$1).key);
            ViewUtils5.setVisibility(aRunnableS32S0201000_27.arg$3, (View) aRunnableS32S0201000_27.arg$2);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("GroupSceneManager$HideOperation@16f6.executeOnFinish$1");
    }

    /**
     * Stops the service with start id arg$3 only after the intent has been handled. Any throwable
     * is swallowed, and one thrown by onHandleIntent also skips stopSelf.
     */
    public static final void handleIntentAndStop(
            ARunnableS32S0201000_27 aRunnableS32S0201000_27) {
        TraceLogger.begin("MessageReceiverService@4509.onStartCommand$1");
        try {
            ((MessageReceiverService) aRunnableS32S0201000_27.arg$1).onHandleIntent((Intent) aRunnableS32S0201000_27.arg$2);
            ((MessageReceiverService) aRunnableS32S0201000_27.arg$1).stopSelf(aRunnableS32S0201000_27.arg$3);
        } catch (Throwable unused) {
        }
        TraceLogger.end("MessageReceiverService@4509.onStartCommand$1");
    }

    /**
     * Starts the sheet's settle animation on the view in arg$2 toward the state held in arg$3.
     */
    public static final void startSettling(ARunnableS32S0201000_27 aRunnableS32S0201000_27) {
        TraceLogger.begin("ViewPagerBottomSheetBehavior@4870.setState$1");
        try {
            ((ViewPagerBottomSheetBehavior) aRunnableS32S0201000_27.arg$1).startSettlingAnimation((View) aRunnableS32S0201000_27.arg$2, aRunnableS32S0201000_27.arg$3);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ViewPagerBottomSheetBehavior@4870.setState$1");
    }

    /**
     * The intent comes from arg$1 and the activity from arg$2, the reverse of the other casts. The
     * result is set before finish() so that the caller receives the code and the intent.
     */
    public static final void finishAuthorizeActivity(ARunnableS32S0201000_27 aRunnableS32S0201000_27) {
        AuthorizeActivity activity = (AuthorizeActivity) aRunnableS32S0201000_27.arg$2;
        int i = aRunnableS32S0201000_27.arg$3;
        Intent intent = (Intent) aRunnableS32S0201000_27.arg$1;
        String str = AuthorizeActivity._pnsPageId;
        TraceLogger.begin("AuthorizeActivity@bcc6.onBackPressed$1L");
        ApiCallHooks.setResult(activity, i, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owskw7ZzjpAkGL23W6ZUpSsOMbBq/SqDC91CnBaI", null));
        activity.finish();
        TraceLogger.end("AuthorizeActivity@bcc6.onBackPressed$1L");
    }

    /**
     * Stores the result code and intent on the flow before finish(), so they are in place when
     * finish() runs; the argument order is the same as in body 3.
     */
    public static final void finishAuthorizeProcessor(ARunnableS32S0201000_27 aRunnableS32S0201000_27) {
        ThirdPartyLoginFlow thirdPartyLoginFlow = (ThirdPartyLoginFlow) aRunnableS32S0201000_27.arg$2;
        int i = aRunnableS32S0201000_27.arg$3;
        Intent intent = (Intent) aRunnableS32S0201000_27.arg$1;
        TraceLogger.begin("AuthorizeProcessor@b443.onBackPressed$1L");
        thirdPartyLoginFlow.resultCode = i;
        thirdPartyLoginFlow.resultIntent = intent;
        thirdPartyLoginFlow.finish();
        TraceLogger.end("AuthorizeProcessor@b443.onBackPressed$1L");
    }

    /**
     * Runs the report inside the filter, so ignorable failures while building or logging the event
     * do not escape the runnable.
     */
    public static final void onPushExpire(ARunnableS32S0201000_27 aRunnableS32S0201000_27) {
        TraceLogger.begin("PushMsgHandler@69d4.onEventExpireTimeMsg$1");
        try {
            aRunnableS32S0201000_27.reportPushExpire();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PushMsgHandler@69d4.onEventExpireTimeMsg$1");
    }

    /**
     * Does nothing when arg$2 is null; otherwise it logs a push_expire_time event through the
     * logger reached from arg$1. is_self is "1" or "0", depending on whether the target sec uid
     * matches the local user. A JSONException from any put stops the remaining puts and the log
     * call, and is passed to ViewUtils5.logException.
     */
    public final void reportPushExpire() {
        if (((PushBody) this.arg$2) != null) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("rule_id", ((PushBody) this.arg$2).id);
                jSONObject.put("rule_id64", ((PushBody) this.arg$2).rid64);
                jSONObject.put("sender", this.arg$3);
                jSONObject.put("push_sdk_version", String.valueOf(30204));
                jSONObject.put("push_sdk_version_name", "3.2.4-alpha.55.17-bugfix");
                jSONObject.put("ttpush_sec_target_uid", ((PushBody) this.arg$2).targetSecUid);
                jSONObject.put("local_sec_uid", UserIdentity2.getLocalSecUid());
                String str = ((PushBody) this.arg$2).targetSecUid;
                jSONObject.put("is_self", UserIdentity2.isSelf(str) ? "1" : "0");
                jSONObject.put("client_time", System.currentTimeMillis());
                // A null or empty group id both leave ttpush_group_id out of the event.
                if (!TextUtils.isEmpty(((PushBody) this.arg$2).groupId)) {
                    jSONObject.put("ttpush_group_id", ((PushBody) this.arg$2).groupId);
                }
                ((EventLogger35) ((UserIdentity2) this.arg$1).eventLogger).logEvent("push_expire_time", jSONObject);
                PushEventSender sender = PushEventHub.instance.sender;
                // The message is built but not passed on
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("push_expire_time:").append(jSONObject));
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.$id$) {
            case 0:
                finishHideOperation(this);
                return;
            case 1:
                handleIntentAndStop(this);
                return;
            case 2:
                startSettling(this);
                return;
            case 3:
                finishAuthorizeActivity(this);
                return;
            case 4:
                finishAuthorizeProcessor(this);
                return;
            case 5:
                onPushExpire(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the id so tasks with different bodies can be told apart in logs; for example,
        // id 3 yields "3_" followed by Object.toString().
        return this.$id$ + "_" + super.toString();
    }
}
