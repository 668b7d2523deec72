/*
 * ViewPool that returns a new BottomActionButton on each createView call.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class BottomActionButtonFactory extends ViewPool {
    @Override
    public final View createView(Context context) {
        return new BottomActionButton(context);
    }
}
