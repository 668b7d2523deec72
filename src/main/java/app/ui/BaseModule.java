/*
 * Common base for PDP modules; subclasses read the Goda node held in config.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

public abstract class BaseModule implements ModuleBuilder<PdpViewModel, ProductPackParams, Object> {
    public GodaNode config;
}
