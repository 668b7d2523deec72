/*
 * Inflates a layout for an assembly slot and passes the inflated view to the callback as soon as
 * inflation returns.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class MixViewBinder implements AssemInflater {
    @Override
    public void inflate(Context context, int layoutId, View slot, Function1 onInflated) {
        // A slot that is not a ViewGroup gives a null parent for inflation.
        ViewGroup parent = slot instanceof ViewGroup ? (ViewGroup) slot : null;
        View inflateView = ViewInflater.inflateView(context, layoutId, parent, false);
        onInflated.invoke(inflateView);
    }
}
