/*
 * Creates a new UploadProgressView for the given context on every createView call.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class GenericViewFactory extends ViewPool {

    @Override
    public final View createView(Context context) {
        return new UploadProgressView(context);
    }

}
