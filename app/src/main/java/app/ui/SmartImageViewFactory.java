package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;

/**
 * Layout node that creates a SmartImageView from the caller's context and attribute set, adding
 * nothing else.
 */
public final class SmartImageViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new SmartImageView(context, attributeSet);
    }
}
