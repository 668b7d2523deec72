/*
 * Lazy Function0 that, when a dispatch config exists, registers it for the FYP feed business type.
 * It then adds a fragment listener that toggles that dispatch, and enables dispatch at once if the
 * current fragment already matches. It returns Unit in every case.
 */
package app.ui;

import com.ss.android.ugc.aweme.net.control.DispatchConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public final class FeedDispatchInitializer extends LambdaBase implements Function0 {
    public FeedDispatchInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DispatchConfig value;
        // A null config leaves the dispatcher untouched and adds no listener.
        value = (DispatchConfig) FeedConfigHolder.dispatchConfigLazy.getValue();
        if (value != null) {
            BizDispatcher.INSTANCE.setConfig(BizType.BIZ_FYP_FEED, value);
            // The listener covers only later fragment switches; the check below handles the
            // fragment already on screen, which no change event would report.
            LogConfig.addFragmentListener(new FeedFragmentChangeTracker());
            // Enable right away if the recommend feed is already the current fragment
            String str = LogConfig.replaceLeakWithNull;
            boolean z = false;
            if (a0.LJJIIJZLJL(str, "FeedRecommendFragment", false)) {
                z = true;
            }
            if (z) {
                BizDispatcher.INSTANCE.enable(BizType.BIZ_FYP_FEED);
            }
        }
        return Unit.INSTANCE;
    }
}
