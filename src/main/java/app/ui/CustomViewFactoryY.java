/*
 * A ViewNode whose createView builds a fresh CoverImageView3 from the supplied context and
 * attribute set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class CustomViewFactoryY extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new CoverImageView3(context, attrs);
    }
}
