/*
 * Wraps an IFeedDebugService so that invoking the wrapper releases its feed debug state.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.IFeedDebugService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedDebugInvoker extends Lambda implements Function0 {
    public final IFeedDebugService service;

    @Override
    public final Object invoke() {
        // The service is called on every invoke; returning Unit.INSTANCE only satisfies
        // Function0's Object result.
        this.service.releaseFeedDebug();
        return Unit.INSTANCE;
    }

    public FeedDebugInvoker(IFeedDebugService iFeedDebugService, String str, String str2) {
        super(0);
        this.service = iFeedDebugService;
    }
}
