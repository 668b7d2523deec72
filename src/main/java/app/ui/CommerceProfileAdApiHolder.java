/*
 * Holds one CommerceProfileAdApi service, created at class initialisation from the shared Retrofit
 * factory with a base URL of the https scheme plus the configured host. The host is read only
 * once, so later changes to the host config do not reach this instance.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.commercialize.profile.impl.ad.CommerceProfileAdApi;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class CommerceProfileAdApiHolder {
    public static final CommerceProfileAdApiHolder INSTANCE = new CommerceProfileAdApiHolder();
    public static final CommerceProfileAdApi api = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("https://").append(AppHostConfig.hostConfig.host))).build().retrofit.create(CommerceProfileAdApi.class);
}
