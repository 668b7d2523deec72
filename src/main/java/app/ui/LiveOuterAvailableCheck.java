/*
 * When invoked, reports whether the component's live outer service exists and says it is
 * available, returning a boxed Boolean. A missing service yields false rather than an error.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.feed.platform.panel.live.FypLiveCardComponent;

import kotlin.jvm.functions.Function0;

public final class LiveOuterAvailableCheck extends LambdaBase implements Function0 {

    public final FypLiveCardComponent component;

    public LiveOuterAvailableCheck(FypLiveCardComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ILiveOuterService handler = (ILiveOuterService) component.eventHandlerLazy.getValue();
        boolean available = handler != null && handler.isAvailable();
        return available;
    }
}
