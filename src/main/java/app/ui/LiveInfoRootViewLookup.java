/*
 * Unlike the sub-tag lookups, invoke searches the whole live info widget for the view with id
 * R.id.m7o, returning it as Object, or null if missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LiveInfoContainerWidget;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class LiveInfoRootViewLookup extends Lambda implements Function0 {
    public final LiveInfoContainerWidget liveInfoWidget;

    public LiveInfoRootViewLookup(LiveInfoContainerWidget liveInfoContainerWidget) {
        super(0);
        this.liveInfoWidget = liveInfoContainerWidget;
    }

    @Override
    public Object invoke() {
        return this.liveInfoWidget.findViewById(R.id.m7o);
    }
}
