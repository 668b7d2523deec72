/*
 * A ViewNode whose createView builds a new platform RadioGroup from the given context and XML
 * attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public final class RadioGroupFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new RadioGroup(context, attrs);
    }
}
