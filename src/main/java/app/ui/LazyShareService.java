/*
 * Resolves the share service on demand: each invoke references the IMSharePanelApi companion, then
 * returns ShareServiceProvider's share service.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi;

import kotlin.jvm.functions.Function0;

public final class LazyShareService extends LambdaBase implements Function0 {

    public LazyShareService() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IMSharePanelApi.Companion.getClass();
        return ShareServiceProvider.getInstance().getShareService();
    }
}
