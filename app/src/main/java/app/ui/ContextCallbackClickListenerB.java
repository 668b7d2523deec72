/*
 * Click listener that passes the clicked view's Context to the click function held by a
 * FeatureVideoCreateNewVideoItem.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContextCallbackClickListenerB implements View.OnClickListener {
    public final FeatureVideoCreateNewVideoItem callback;

    public ContextCallbackClickListenerB(FeatureVideoCreateNewVideoItem featureVideoCreateNewVideoItem) {
        this.callback = featureVideoCreateNewVideoItem;
    }

    @Override
    public final void onClick(View view) {
        // The function is read from the item on each click rather than captured in the
        // constructor; when it is null the click is ignored instead of throwing.
        Function1<Context, Unit> function1 = this.callback.getClickListener();
        if (function1 != null) {
            function1.invoke(view.getContext());
        }
    }
}
