/*
 * ConstraintLayout that also implements MarkerInterfaceB2, built from XML attributes with
 * defStyleAttr 0, so no theme default style applies.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintMarkerLayoutAlt extends ConstraintLayout implements MarkerInterfaceB2 {
    public ConstraintMarkerLayoutAlt(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
