/*
 * Zero-argument Kotlin function used as a lazy initializer: each invoke asks ServiceManager for
 * all registered IExploreMobTrackExtension services.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.track.IExploreMobTrackExtension;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExploreExtensionsProvider extends Lambda implements Function0 {
    public ExploreExtensionsProvider() {
        // Arity 0 matches the Function0 contract.
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getServices(IExploreMobTrackExtension.class);
    }

}
