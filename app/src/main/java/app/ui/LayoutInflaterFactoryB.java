/*
 * Inflates a layout and passes the new view to the callback, preferring the inflater HostPageUtil
 * gives for the view's own context.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class LayoutInflaterFactoryB implements AssemInflater {
    @Override
    public final void inflate(Context context, int layoutId, View view, Function1 callback) {
        LayoutInflater inflater = HostPageUtil.getLayoutInflater(view.getContext());
        // A null lookup falls back to an inflater from the passed context; the view is parent only
        // if it is a ViewGroup, and is never attached.
        callback.invoke(ViewUtils5.inflate(inflater == null ? ViewUtils5.layoutInflaterOf(context) : inflater, layoutId, view instanceof ViewGroup ? (ViewGroup) view : null, false));
    }
}
