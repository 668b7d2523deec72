/*
 * ViewPool subclass whose createView builds a new PhotoSwapEmptyView with the given context on
 * every call.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class PhotoSwapEmptyViewFactory extends ViewPool {
    public PhotoSwapEmptyViewFactory() {
    }

    @Override
    public final View createView(Context context) {
        return new PhotoSwapEmptyView(context);
    }
}
