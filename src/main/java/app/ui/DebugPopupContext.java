/*
 * LynxContext variant for a debug popup. It turns prefetch off and leaves exceptions passed to
 * handleException unhandled. Attaching a base context can wrap it first, depending on
 * NxRewordManager.initRequested.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.ss.android.ugc.aweme.nxreword.manager.NxRewordManager;

import app.lynx.LynxContext;

public final class DebugPopupContext extends LynxContext {
    @Override
    public final boolean isPrefetchEnabled() {
        return false;
    }

    public DebugPopupContext(LottieHost hostView, DisplayMetrics displayMetrics) {
        super(hostView, displayMetrics);
    }

    @Override
    public final void attachBaseContext(Context baseContext) {
        // When the flag is set, the stack of this attach call is printed, labelled with the
        // context's toString. The context is then replaced by a ContextWrapperCompat built with
        // false. super always receives whichever context results.
        if (NxRewordManager.initRequested) {
            StringBuilder sb = StringBuilderUtils.newBuilder().append("attachBaseContextWrapper: ");
            sb.append(Log.getStackTraceString(new Throwable(baseContext.toString())));
            StringBuilderUtils.print(sb);
            baseContext = new ContextWrapperCompat(baseContext, false);
        }
        super.attachBaseContext(baseContext);
    }

    @Override
    public final void handleException(Exception e) {
    }
}
