/*
 * Lambda for an AssemConfig2 whose type is decided at call time rather than fixed to one assem
 * class.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.MainPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the assem type supplied by MainPageFragment's outer service.
 */
public final class MainPageLazyConfig extends Lambda
        implements Function1<AssemConfig2, Unit> {

    public MainPageLazyConfig() {
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig2 config) {
        // Read on every invoke through outerServiceLazy, so the type reflects that service when
        // the binding happens.
        config.type = MainPageFragment.outerServiceLazy.getValue().getOuterService();
        return Unit.INSTANCE;
    }
}
