/*
 * CacheAwareLinearLayout, built from XML attributes only, that always reports overlapping
 * rendering to the framework.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class OverlapLinearLayout extends CacheAwareLinearLayout {
    public OverlapLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final boolean hasOverlappingRendering() {
        return true;
    }
}
