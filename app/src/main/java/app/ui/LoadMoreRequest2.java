package app.ui;

import android.content.Context;

/**
 * Event to request loading more data.
 */
public final class LoadMoreRequest2 extends LoadRequest2 {
    public final Context context;

    /**
     * Keeps the context alongside the parameters of the load.
     */
    public LoadMoreRequest2(Context context, MixMallRequest loadParams) {
        super(loadParams);
        this.context = context;
    }
}
