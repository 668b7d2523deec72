package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;

/**
 * A node of a prebuilt layout that makes the UI kit's icon view, with the layout's attributes.
 */
public final class TuxIconViewFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new TuxIconView(context, attrs);
    }
}
