/*
 * Implements ViewNode by building a new InteractCheckDrawRelativeLayout, taken from the feed cell
 * interact package, from the given Context and AttributeSet. A fresh instance is returned on every
 * createView call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.feed.platform.cell.interact.view.InteractCheckDrawRelativeLayout;

public final class InteractCheckDrawRelativeLayoutFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new InteractCheckDrawRelativeLayout(context, attributeSet);
    }
}
