/*
 * Builds a new AutoRtlImageView from the given context and attributes on every createView call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ChatViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new AutoRtlImageView(context, attributeSet);
    }
}
