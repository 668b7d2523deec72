/*
 * Each createView call returns a new ComposeView built from the caller's context and the given
 * attribute set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new ComposeView(context, attrs);
    }
}
