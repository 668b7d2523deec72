/*
 * Lazy supplier that fetches the IFavoriteService implementation from the ServiceManager registry.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.service.IFavoriteService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class FavoriteServiceProvider extends LambdaBase implements Function0 {

    public FavoriteServiceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The service is looked up on each call rather than stored.
        return ServiceManager.get().getService(IFavoriteService.class);
    }
}
