/*
 * Defines a ViewGroup whose onLayout is empty, so this layout never positions the children added
 * to it.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

public final class PassThroughLayout2 extends ViewGroup {


    public PassThroughLayout2(Context context) {
        super(context, null, 0);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {}
}
