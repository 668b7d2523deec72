/*
 * RecyclerView layout parameters with no extra fields; the four constructors forward sizes, copied
 * plain or margin params, or XML attributes unchanged to RecyclerView.LayoutParams, so the class
 * differs from its base only by type.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemLayoutParams extends RecyclerView.LayoutParams {
    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }

    public ItemLayoutParams(ViewGroup.LayoutParams sourceLayoutParams) {
        super(sourceLayoutParams);
    }

    public ItemLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public ItemLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
