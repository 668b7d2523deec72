/*
 * Throttled click handler that opens a LinkText's link and then binds an event to the view. The
 * business dependency service comes one of two ways: with the switch gate on, it is created
 * through BusinessDependencyService and the lookup is reported; otherwise it is resolved from the
 * registry. The link becomes a schema with an empty parameter map and goes to bulletStart with the
 * layout's context.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText;
import com.ss.android.ugc.aweme.ecommerce.dependency.business.BusinessDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.IBusinessDependencyService;

public final class LinkClickListener extends ThrottledClickListener7 {
    public final LinearLayout layout;
    public final LinkText linkText;
    public final View view;

    public LinkClickListener(final LinearLayout layout, final LinkText linkText, final View view) {
        super(700L);
        this.layout = layout;
        this.linkText = linkText;
        this.view = view;
    }

    @Override
    public void onThrottledClick(final View v) {
        // A null clicked view skips both the navigation and the event.
        if (v != null) {
            IECommerceHostService service;
            if (EcomSaasSwitchGate.isEnabled()) {
                // The monitor is set up on both paths before any service is fetched.
                ServiceLocator9.monitor.init();
                // Taken just before creation and passed to the report with the outcome.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                service = BusinessDependencyService.createIBusinessDependencyServicebyMonsterPlugin(false);
                boolean found = service != null;
                // Reports the requested interface name, the created class name or null, and
                // whether a service was found.
                EcomSaasReporter.report(elapsedRealtime, 1, IBusinessDependencyService.class.getName(),
                        service != null ? service.getClass().getName() : null, found);
            } else {
                ServiceLocator9.monitor.init();
                service = ServiceLocator9.registry.resolve(IBusinessDependencyService.class);
            }

            ((IBusinessDependencyService) service).bulletStart(this.layout.getContext(), SchemaRouter.builder(this.linkText.getLink(), MapUtilsKt.emptyMap()).build().toString(), null, null);
            // Bound after bulletStart returns, with the LinkText and 306 as payload.
            ViewEventBinder3.bind(this.view, new ActionMarker3(), new OrderSubmitCallback4(this.linkText, 306));
        }
    }
}
