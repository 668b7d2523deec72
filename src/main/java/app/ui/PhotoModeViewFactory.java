/*
 * Default factory that builds a BottomBarView with no attribute set and a default style of 0.
 */
package app.ui;

import android.content.Context;

public final class PhotoModeViewFactory implements PhotoModeViewFactoryApi {
    @Override
    public BottomBarView createView(Context context) {
        return new BottomBarView(context, null, 0);
    }
}
