/*
 * Builds a Retrofit DislikeReasonApi against the https root of the host given by
 * AppContextHolder20. Each createApi call makes a new builder and Retrofit instance.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.ad.feed.dialog.DislikeReasonApi;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class DislikeReasonApiProvider {

    public static final DislikeReasonApiProvider INSTANCE = new DislikeReasonApiProvider();

    /**
     * Computed once when the class is initialized, so a later change to the host is not picked up.
     */
    public static final String BASE_URL = StringBuilderHelper.build(StringBuilderHelper.obtain()
            .append("https://")
            .append(AppContextHolder20.hostInfo.host));

    public static DislikeReasonApi createApi() {
        return ServiceManager.get()
                .getService(IRetrofitFactory.class)
                .createBuilder(BASE_URL)
                .build()
                .retrofit
                .create(DislikeReasonApi.class);
    }
}
