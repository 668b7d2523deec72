/*
 * Handles the two outcomes of sending likes through a LikeHelper. On a response (kind 0), the
 * helper's result listeners receive the response data's result flag and a tap is reported to
 * BarrageStats. On a throwable (kind 1), an error toast is shown or, for one specific server error
 * code, like-blocking details are stored on the helper; the failure is then reported through
 * LikeHelper.reportLikeFailure. Both paths use the like count, session id and source captured at
 * construction, and both read helper.room, which must not be null.
 */
package Y;

import app.ui.ApiServerException;
import app.ui.BarrageStats;
import common.Consumer2;
import app.ui.DisplayUtils3;
import app.ui.ErrorToaster;
import app.ui.IntStore;
import app.ui.LikeResultListener;
import app.ui.MainHandler;
import app.ui.StringUtils7;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.model.LikeResponse;
import com.bytedance.android.livesdk.like.LikeHelper;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

// LikeHelper send/failure callbacks

public class LikeResultConsumer implements Consumer2 {

    public final int kind;
    public Object helper;
    /**
     * likeCount, sessionId and source are passed unchanged into both the tap report and the
     * failure report.
     */
    public int likeCount;
    public long sessionId;
    public int source;

    public LikeResultConsumer(LikeHelper helper,
                              int likeCount,
                              long sessionId,
                              int source,
                              int kind) {
        this.kind = kind;
        this.helper = helper;
        this.likeCount = likeCount;
        this.sessionId = sessionId;
        this.source = source;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0:
                acceptLike(this, result);
                break;
            case 1:
                acceptLikeFailed(this, result);
                break;
            default:
                break;
        }
    }

    public static final void acceptLike(LikeResultConsumer self, Object runtimeValue) {
        LikeHelper helper = (LikeHelper) self.helper;
        int likeCount = self.likeCount;
        long sessionId = self.sessionId;
        int source = self.source;
        BaseResponse response = (BaseResponse) runtimeValue;
        int flag = LikeHelper.LIKE_FLAG;
        helper.getClass();
        String key = "LikeHelper@13b2.sendLike$1L";
        TraceLogger.begin(key);

        // Listeners are notified only when both the response and its data are present. The tap
        // report below runs either way, so a response with no data still counts as a sent tap.
        if (response != null) {
            LikeResponse.Data data = (LikeResponse.Data) response.data;
            if (data != null) {
                ArrayList listeners = (ArrayList) helper.resultListeners;
                Iterator it = listeners.iterator();
                // Each listener gets the same data.result value, in list order. The ArrayList is
                // iterated directly, so a listener that adds or removes listeners during onResult
                // causes ConcurrentModificationException.
                while (it.hasNext()) {
                    Object raw = it.next();
                    LikeResultListener listener = (LikeResultListener) raw;
                    boolean result = data.result;
                    listener.onResult(result);
                }
            }
        }

        Room room = helper.room;
        long ownerId = room.getOwnerUserId();
        String ownerIdStr = String.valueOf(ownerId);
        String tapType = "tap";
        // Reported on every delivery, including a null response, with the room owner id passed as
        // a string; the trailing 1 and 0 are fixed for this path.
        BarrageStats.reportTap(tapType, likeCount, room, ownerIdStr, sessionId, IntStore.value, source, 1, 0);

        TraceLogger.end(key);
    }

    public static final void acceptLikeFailed(LikeResultConsumer self, Object runtimeValue) {
        LikeHelper helper = (LikeHelper) self.helper;
        int likeCount = self.likeCount;
        long sessionId = self.sessionId;
        int source = self.source;
        Throwable throwable = (Throwable) runtimeValue;
        int flag = LikeHelper.LIKE_FLAG;
        helper.getClass();
        String key = "LikeHelper@13b2.sendLike$2L";
        TraceLogger.begin(key);

        // A null throwable also takes this branch and is toasted. The failure report at the end
        // skips it, because null is not an Exception.
        if (throwable == null || !(throwable instanceof ApiServerException)) {
            // show the error toast on the like activity, or on the host context
            // when there is no running activity
            boolean hasActivity = false;
            Activity activity = helper.activity;
            if (activity != null) {
                hasActivity = !activity.isFinishing();
            }
            if (hasActivity) {
                Context likeCtx = helper.activity;
                ErrorToaster.showErrorSafe(likeCtx, throwable);
            } else {
                Context ctx = DisplayUtils3.getHostContext();
                Context toastCtx = ctx;
                ErrorToaster.showErrorSafe(toastCtx, throwable);
            }
        } else {
            // throwable is an ApiServerException — check errorCode == 4021042
            ApiServerException apiEx = (ApiServerException) throwable;
            int errorCode = apiEx.getErrorCode();
            if (errorCode != 4021042) {
                // Any other server error code is toasted the same way as a non-server error.
                boolean hasActivity2 = false;
                Activity activity = helper.activity;
                if (activity != null) {
                    hasActivity2 = !activity.isFinishing();
                }
                if (hasActivity2) {
                    Context likeCtx = helper.activity;
                    ErrorToaster.showErrorSafe(likeCtx, throwable);
                } else {
                    Context ctx = DisplayUtils3.getHostContext();
                    Context toastCtx = ctx;
                    ErrorToaster.showErrorSafe(toastCtx, throwable);
                }
            } else {
                // The prompt is stored even when null or empty, replacing any earlier prompt. The
                // runnable is posted to the main handler only for a non-empty prompt.
                String prompt = apiEx.getPrompt();
                helper.likeBlockedPrompt = prompt;
                if (prompt != null && !prompt.isEmpty()) {
                    DispatchRunnable cb = new DispatchRunnable(helper, 31);
                    Handler h = MainHandler.getHandler();
                    ViewUtils5.postRunnable(h, cb);
                }
                String extra = apiEx.getExtra();
                boolean extraEmpty = StringUtils7.isEmpty(extra);
                if (!extraEmpty) {
                    try {
                        String extraJson = apiEx.getExtra();
                        // Malformed JSON or a missing like_blocked_until_ms key throws
                        // JSONException, which is caught below, leaving likeBlockedUntilMs as it
                        // was.
                        JSONObject jo = new JSONObject(extraJson);
                        Object blockedUntil = jo.get("like_blocked_until_ms");
                        helper.likeBlockedUntilMs = (Long) blockedUntil;
                    } catch (JSONException e) {
                        // swallow parse errors
                    }
                }
            }
        }

        // Throwables that are not Exceptions, and a null throwable, are never reported as like
        // failures.
        if (throwable instanceof Exception) {
            Exception ex = (Exception) throwable;
            Room room = helper.room;
            String tapType = "tap";
            long ownerId = room.getOwnerUserId();
            String ownerIdStr = String.valueOf(ownerId);
            LikeHelper.reportLikeFailure(ex, tapType, likeCount, room, ownerIdStr, sessionId, IntStore.value, source);
        }

        TraceLogger.end(key);
    }
}
