package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

public abstract class ModuleProviderBase
        implements ModuleBuilder<SeaPdpViewModel, app.ui.ListBodyParams, Object> {

    /**
     * Card node for this provider; it may be null, so subclasses check it first.
     */
    public GodaNode context;
}
