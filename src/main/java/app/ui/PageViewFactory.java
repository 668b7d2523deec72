/*
 * Builds a ClearScreenHost on each onCreateView call, passing the context and attribute set
 * straight to its constructor.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class PageViewFactory extends ViewNode {
    @Override
    public final View onCreateView(Context context, AttributeSet attributeSet) {
        return new ClearScreenHost(context, attributeSet);
    }
}
