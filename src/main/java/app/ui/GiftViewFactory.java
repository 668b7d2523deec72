/*
 * Singleton view factory that builds a new LynxGiftView for the given context on each create call.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class GiftViewFactory implements ViewFactory5 {
    public static final GiftViewFactory INSTANCE = new GiftViewFactory();
    @Override
    public View create(Context context) {
        return new LynxGiftView(context);
    }
}
