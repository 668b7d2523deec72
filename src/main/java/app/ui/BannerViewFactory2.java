/*
 * Returns a new BadgeView7 built from the supplied context and attribute set on each createView
 * call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class BannerViewFactory2 extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new BadgeView7(context, attrs);
    }
}
