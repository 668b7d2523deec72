/*
 * Every base passed to setBaseContext is stored inside a ContextIdWrapper tagged with this
 * wrapper's id, and getBaseContext peels off that one layer.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.MutableContextWrapper;
import android.util.Log;

import com.ss.android.ugc.aweme.nxreword.manager.NxRewordManager;

/**
 * Mutable context wrapper that keeps its base context wrapped in a
 * ContextIdWrapper carrying this wrapper's context id.
 */
public final class ReWordContextWrapper extends MutableContextWrapper {

    public final int contextId;

    public ReWordContextWrapper(Context base, int contextId) {
        super(base);
        this.contextId = contextId;
        // The super constructor stores the base untagged, so setting it again swaps in the tagged
        // wrapper.
        setBaseContext(base);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        if (NxRewordManager.initRequested) {
            String stackTrace = Log.getStackTraceString(new Throwable(newBase.toString()));
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("attachBaseContextWrapper: ").append(stackTrace));
            // With the init flag set, the base is logged with a stack trace and wrapped before it
            // is attached.
            newBase = new ContextWrapperCompat(newBase, false);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public Context getBaseContext() {
        // The cast relies on the stored base being a ContextWrapper.
        return ((ContextWrapper) super.getBaseContext()).getBaseContext();
    }

    @Override
    public void setBaseContext(Context base) {
        ContextIdWrapper wrapper = base instanceof ContextIdWrapper ? (ContextIdWrapper) base : null;
        // A base already tagged with this same id is reused, so repeated calls do not stack
        // wrappers; a different id gets wrapped again.
        if (wrapper != null && wrapper.contextId == this.contextId) {
            super.setBaseContext(base);
        } else {
            super.setBaseContext(new ContextIdWrapper(base, this.contextId));
        }
    }
}
