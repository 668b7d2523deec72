/*
 * Declares a view source that also says whether it may show in a given Context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public interface PreloadableView {
    boolean canShow(Context context);

    View getView();
}
