/*
 * Supplier that builds a RiskyKeywordsService client for the IM host from the Retrofit factory
 * service. It calls the factory on every invocation and caches nothing here.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.data.api.RiskyKeywordsService;

import kotlin.jvm.functions.Function0;

public final class RiskyKeywordsServiceProvider extends LambdaBase implements Function0 {

    public RiskyKeywordsServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(ApiUrls2.IM_HOST)
                .create(RiskyKeywordsService.class);
    }
}
