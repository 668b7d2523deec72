/*
 * LayoutInflater that sends every inflate call through LayoutInflateProxy together with the
 * activity found from its context. Cloning for a new context goes through ViewUtils5.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.nxreword.manager.NxRewordManager;

public final class ContextLayoutInflater extends LayoutInflater {
    @Override
    public final LayoutInflater cloneInContext(Context context) {
        return ViewUtils5.cloneInflater(context);
    }

    @Override
    public final View inflate(int i, ViewGroup viewGroup, boolean z) {
        // When a content view has been requested, InflaterHook runs on this inflater before
        // inflation.
        if (NxRewordManager.contentViewRequested) {
            InflaterHook.beforeInflate(this);
        }
        Context context = getContext();
        if (context != null) {
            return LayoutInflateProxy.inflateView(i, ActivityContextFinder.findActivity(context), viewGroup, z);
        }
        // Without a context, inflation still proceeds with a null activity.
        return LayoutInflateProxy.inflateView(i, null, viewGroup, z);
    }

    public ContextLayoutInflater(Context context, LayoutInflater layoutInflater) {
        super(layoutInflater, context);
    }
}
