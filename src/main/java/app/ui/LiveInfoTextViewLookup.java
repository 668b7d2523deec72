/*
 * Returns the view R.id.z39 from the widget's sub-tag layout on each invoke; getSubTagLayout must
 * return a non-null view, or the call throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LiveInfoContainerWidget;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class LiveInfoTextViewLookup extends Lambda implements Function0 {
    public final LiveInfoContainerWidget liveInfoWidget;

    public LiveInfoTextViewLookup(LiveInfoContainerWidget liveInfoContainerWidget) {
        super(0);
        this.liveInfoWidget = liveInfoContainerWidget;
    }

    @Override
    public Object invoke() {
        return this.liveInfoWidget.getSubTagLayout().findViewById(R.id.z39);
    }
}
