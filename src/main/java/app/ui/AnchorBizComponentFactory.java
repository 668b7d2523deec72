/*
 * Anchor view factory for type-35 anchors when double-click-select-to-shop is off. accepts checks
 * the type, the flag, eligibility and config, in that order. createView wraps the panel in a
 * BizAnchorPanelPresenter and, if the common-feed service resolves, marks the panel's click status
 * POSITIVE. ShowcaseComponentFactory takes type 35 when the flag is on, so the flag decides
 * between the two factories.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils;
import com.ss.android.ugc.aweme.ecommerce.dependency.commonfeed.CommonFeedDependService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.commonfeed.ICommonFeedDependService;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.jetbrains.annotations.NotNull;

public final class AnchorBizComponentFactory implements AnchorViewFactory {
    public AnchorBizComponentFactory() {
    }

    /**
     * Builds the presenter, then, when the common-feed service is available, sets the panel's click
     * status to POSITIVE through it. That service is loaded from the plugin when the SaaS switch is on, otherwise from
     * the registry.
     */
    @NotNull
    @Override
    public final AnchorView createView(@NotNull BasePopCardAnchorView panel) {
        BizAnchorPanelPresenter presenter =
                new BizAnchorPanelPresenter(panel);
        IECommerceHostService gate;

        // On the plugin path the load is timed from t0 and reported with the interface name, the
        // loaded class name (null when loading failed) and a success flag.
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.INSTANCE.ensureInitialized();
            long t0 = SystemClock.elapsedRealtime();
            gate = CommonFeedDependService.createICommonFeedDependServicebyMonsterPlugin(false);
            boolean ok = gate != null;
            String degType = gate != null ? gate.getClass().getName() : null;
            EcomSaasReporter.reportLoad(
                    t0, 1, ICommonFeedDependService.class.getName(), degType, ok);
        } else {
            // The registry lookup needs the locator initialized first, and no load is reported on
            // this path.
            ServiceLocator.INSTANCE.ensureInitialized();
            gate = ServiceLocator.registry
                    .getService(ICommonFeedDependService.class);
        }

        // When no service resolves, the presenter is still returned and its click status is left
        // unchanged.
        if (gate != null) {
            ((ICommonFeedDependService) gate).setComponentClickStatusExperimental(panel, ClickStatus.POSITIVE);
        }
        return presenter;
    }

    @Override
    public final boolean accepts(@NotNull Aweme aweme,
                                 @NotNull AnchorCommonStruct struct,
                                 boolean sDoubleClickSelectToShop) {
        // Cheap checks come first. For example, type 35 with the flag false passes here, and the
        // result then depends on eligibility and config.
        if (struct.getType() != 35 || sDoubleClickSelectToShop) return false;
        if (!AnchorBizUtils.isAnchorEligible(aweme)) return false;
        return AnchorConfig.isEnabledFor(aweme);
    }
}
