/*
 * Builds the badge network API once per repository instance, from the service-managed Retrofit
 * factory at ApiConfig2.BASE_URL. MarkBadgeViewedCoroutine calls markBadgeViewed on it.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.profile.business.effect.userlevel.IEffectUserBadgeNetApi;

public final class EffectUserBadgeRepo {
    public final IEffectUserBadgeNetApi api = ServiceManager.get().getService(IRetrofitFactory.class)
            .createBuilder(ApiConfig2.BASE_URL).build().retrofit.create(IEffectUserBadgeNetApi.class);
}
