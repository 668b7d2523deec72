/*
 * Runs one of two share bridge calls, picked by $t: case 0 shares an app message, case 1 shares to
 * a user. Each builds its params from the JSONObject in l1 and gives a new method object a bridge
 * context made from the Activity in l2 and the MinisHost in l3. It then calls handle with a
 * callback carrying the native method in l0 and the Number in l4. Both run inside TraceLogger
 * calls and rethrow only errors ExceptionFilter.isIgnorable rejects.
 */
package Y;

import common.ExceptionFilter;
import app.ui.MinisHost;
import common.ShareAppMessageBridgeContext;
import common.ShareAppMessageCallback;
import common.ShareAppMessageMethod;
import common.ShareAppMessageNativeMethod;
import common.ShareAppMessageParams;
import common.ShareToUserBridgeContext;
import common.ShareToUserCallback;
import common.ShareToUserMethod;
import common.ShareToUserNativeMethod;
import common.ShareToUserParams;
import app.ui.TraceLogger;

import android.app.Activity;

import org.json.JSONObject;

public class ARunnableS14S0500000_29 implements Runnable {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;

    /**
     * Slots are untyped, so callers must pass the native method, JSON, Activity, MinisHost and
     * Number in that order to match the casts of the job $t selects.
     */
    public ARunnableS14S0500000_29(Object o0, Object o1, Object o2, Object o3, Object o4, int i) {
        $t = i;
        l0 = o0;
        l1 = o1;
        l2 = o2;
        l3 = o3;
        l4 = o4;
    }

    public static final void run$0(ARunnableS14S0500000_29 runnable) {
        TraceLogger.begin("MinisShareAppMessageMethodNative@5cd9.handle$1");
        try {
            runnable.shareAppMessage();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("MinisShareAppMessageMethodNative@5cd9.handle$1");
    }

    public static final void run$1(ARunnableS14S0500000_29 runnable) {
        TraceLogger.begin("MinisShareToUserMethodNative@6d96.handle$1");
        try {
            runnable.shareToUser();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("MinisShareToUserMethodNative@6d96.handle$1");
    }

    public final void shareAppMessage() {
        JSONObject json = (JSONObject) this.l1;
        ShareAppMessageParams params = new ShareAppMessageParams(json);
        // A new method object is made per run, so no bridge context carries over between runs.
        ShareAppMessageMethod method = new ShareAppMessageMethod();
        method.setBridgeContext(new ShareAppMessageBridgeContext((Activity) l2, (MinisHost) l3));
        method.handle(params, new ShareAppMessageCallback((ShareAppMessageNativeMethod) this.l0, (Number) l4));
    }

    /**
     * Follows the same steps as shareAppMessage, using the share-to-user params, context, method
     * and callback types.
     */
    public final void shareToUser() {
        JSONObject json = (JSONObject) this.l1;
        ShareToUserParams params = new ShareToUserParams(json);
        ShareToUserMethod method = new ShareToUserMethod();
        method.setBridgeContext(new ShareToUserBridgeContext((Activity) l2, (MinisHost) l3));
        method.handle(params, new ShareToUserCallback((ShareToUserNativeMethod) this.l0, (Number) l4));
    }

    @Override
    public final void run() {
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }
}
