/*
 * Creates a new TuxIconAndTextView for the given context on every createView call.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class PlaceholderViewFactory extends ViewPool {

    @Override
    public final View createView(Context context) {
        return new TuxIconAndTextView(context);
    }

}
