/*
 * ViewNode implementation that builds a new LinearLayoutCompat from the given context and XML
 * attributes on each createView call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class LinearLayoutViewFactory extends ViewNode {

    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new LinearLayoutCompat(context, attrs);
    }
}
