/*
 * Creates a new ProgressView for the given context on each createView call.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class ProgressViewFactory extends ViewPool {

    @Override
    public final View createView(Context context) {
        return new ProgressView(context);
    }

}
