/*
 * Contract for building a banner's view from an Android Context supplied by the caller.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public interface BannerViewFactory {
    View createView(Context context);
}
