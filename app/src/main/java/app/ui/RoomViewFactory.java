package app.ui;

import com.google.android.material.appbar.AppBarLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Builds a new AppBarLayout with the given attributes on each call.
 */
public final class RoomViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new AppBarLayout(context, attributeSet);
    }
}
