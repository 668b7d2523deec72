package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The hybrid kit's container view, which holds one kit view's page. enableReduceReloadGlobalProps
 * says whether a reload keeps the global props that the page was given.
 */
public class SparkView extends FrameLayout implements KitView {
    public static boolean enableReduceReloadGlobalProps;

    public SparkView(Context context) {
        super(context);
    }
}
