/*
 * Supplier that asks ServiceManager for the commerce profile page service on every invoke; it
 * keeps no cached copy.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.profile.api.ad.profilepage.ICommerceProfilePageService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class CommerceProfileServiceGetter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        // Returns whatever ServiceManager.get() gives for the interface class, with no null check.
        return ServiceManager.get().getService(ICommerceProfilePageService.class);
    }

    public CommerceProfileServiceGetter() {
        super(0);
    }
}
