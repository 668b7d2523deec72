/*
 * A ConstraintLayout that inflates a fixed layout resource into itself when it is constructed, so
 * declaring it in XML also brings its children.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class InflatedConstraintLayout extends ConstraintLayout {
    public InflatedConstraintLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public InflatedConstraintLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Passing this as the parent with attach set to true adds the inflated views directly as
        // children of this layout.
        ViewUtils.inflate(ViewUtils.getInflater(context), R.layout.he9, this, true);
    }
}
