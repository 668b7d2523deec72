/*
 * Exposes a ScaleTypeBlend's progress to animators as a Float. Each write stores the value and
 * invalidates the view so it redraws with the new blend. HierarchyTransition drives it.
 */
package app.ui;

import android.util.Property;
import android.view.View;

public final class PrimaryInterpolationProperty extends Property {
    public final ScaleTypeBlend holder;

    public PrimaryInterpolationProperty(Class cls, ScaleTypeBlend scaleTypeBlend) {
        super(cls, "DraweeInterpolatingValue");
        this.holder = scaleTypeBlend;
    }

    @Override
    public final Object get(Object obj) {
        return this.holder.progress;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        View view = (View) obj;
        Float value = (Float) obj2;
        this.holder.progress = value;
        view.invalidate();
    }
}
