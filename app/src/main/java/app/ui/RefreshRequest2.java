/*
 * Refresh request event that pairs an Android context with the load parameters held by its
 * LoadRequest2 superclass.
 */
package app.ui;

import android.content.Context;

/**
 * Event to request data refresh.
 */
public final class RefreshRequest2 extends LoadRequest2 {
    public final Context context;

    public RefreshRequest2(Context context, MixMallRequest loadParams) {
        super(loadParams);
        this.context = context;
    }
}
