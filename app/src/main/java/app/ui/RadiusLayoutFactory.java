/*
 * Supplies a RadiusLayout view for a ViewNode, building a new one from the given context and XML
 * attributes on each createView call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.widget.RadiusLayout;

public final class RadiusLayoutFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attributeSet) {
        return new RadiusLayout(context, attributeSet);
    }
}
