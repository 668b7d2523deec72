/*
 * Gives ViewPool a new RevealView, built from the passed context, on each createView call.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class RevealViewFactory extends ViewPool {
    @Override
    public final View createView(Context context) {
        return new RevealView(context);
    }
}
