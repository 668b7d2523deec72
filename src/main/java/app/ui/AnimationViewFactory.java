package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import X._154m;

/**
 * Each call builds a new _154m from the given context and attributes.
 */
public final class AnimationViewFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new _154m(context, attrs);
    }
}
