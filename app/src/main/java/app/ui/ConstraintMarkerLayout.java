/*
 * ConstraintLayout that also implements ConstraintMarker, built from XML attributes with
 * defStyleAttr 0, so no theme default style applies.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintMarkerLayout extends ConstraintLayout implements ConstraintMarker {
    public ConstraintMarkerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
