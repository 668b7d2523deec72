/*
 * RecyclerView layout parameters adding nothing of their own: each of the four constructors passes
 * its arguments straight to the matching RecyclerView.LayoutParams constructor, covering explicit
 * sizes, XML attributes, and copies of plain or margin params.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionLayoutParams extends RecyclerView.LayoutParams {
    public SectionLayoutParams(int width, int height) {
        super(width, height);
    }

    public SectionLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SectionLayoutParams(ViewGroup.LayoutParams existingLayoutParams) {
        super(existingLayoutParams);
    }

    public SectionLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
