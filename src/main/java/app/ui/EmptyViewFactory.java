/*
 * Creates a new MessageBubbleLayout for the given context on every createView call.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class EmptyViewFactory extends ViewPool {

    @Override
    public final View createView(Context context) {
        return new MessageBubbleLayout(context);
    }

}
