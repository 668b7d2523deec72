/*
 * On each invoke, returns the view with id R.id.z3a found inside the widget's sub-tag layout; the
 * search is repeated per call and yields null if absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LiveInfoContainerWidget;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class LiveInfoIconViewLookup extends Lambda implements Function0 {
    public final LiveInfoContainerWidget liveInfoWidget;

    public LiveInfoIconViewLookup(LiveInfoContainerWidget liveInfoContainerWidget) {
        super(0);
        this.liveInfoWidget = liveInfoContainerWidget;
    }

    @Override
    public Object invoke() {
        return this.liveInfoWidget.getSubTagLayout().findViewById(R.id.z3a);
    }
}
