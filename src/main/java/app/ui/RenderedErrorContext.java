/*
 * LottieHost that routes errors to an SDUIViewRender. handleException reports with code 105 and
 * onError with the caller's code and extra JSON, both passing null as the second argument.
 * Attaching a base context may wrap it first.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bytedance.sdui.ui.SDUIViewRender;
import com.ss.android.ugc.aweme.nxreword.manager.NxRewordManager;

import org.json.JSONObject;

public final class RenderedErrorContext extends LottieHost {
    public final SDUIViewRender render;

    public RenderedErrorContext(SDUIViewRender render, Context context, DisplayMetrics displayMetrics) {
        super(context, displayMetrics);
        this.render = render;
    }

    @Override
    public final void handleException(Exception e) {
        this.render.report(105, null, e, null);
    }

    @Override
    public final void onError(Exception exc, int i, JSONObject extra) {
        // The caller's code and extra object are passed through unchanged, so extra may be null if
        // the caller sent null.
        this.render.report(i, null, exc, extra);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // When NxRewordManager.initRequested is set, the attach call's stack is printed with the
        // context's toString. The context is then swapped for a ContextWrapperCompat built with
        // false before super sees it.
        if (NxRewordManager.initRequested) {
            StringBuilder sb = StringBuilderUtils.newBuilder().append("attachBaseContextWrapper: ");
            sb.append(Log.getStackTraceString(new Throwable(context.toString())));
            StringBuilderUtils.print(sb);
            context = new ContextWrapperCompat(context, false);
        }
        super.attachBaseContext(context);
    }
}
