/*
 * Finds the ViewStub R.id.m7r in the widget's tag container, inflates it and returns the inflated
 * view; ViewStub.inflate detaches the stub from its parent, so one call is expected.
 */
package app.ui;

import android.view.ViewStub;

import com.ss.android.ugc.aweme.feed.adapter.widget.LiveInfoContainerWidget;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class LiveInfoFirstStubInflater extends Lambda implements Function0 {
    public final LiveInfoContainerWidget liveInfoWidget;

    public LiveInfoFirstStubInflater(LiveInfoContainerWidget liveInfoContainerWidget) {
        super(0);
        this.liveInfoWidget = liveInfoContainerWidget;
    }

    @Override
    public Object invoke() {
        return ((ViewStub) this.liveInfoWidget.getTagContainer().findViewById(R.id.m7r)).inflate();
    }
}
