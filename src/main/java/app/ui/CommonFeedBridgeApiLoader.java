/*
 * A no-argument function that fetches the IMCommonFeedBridgeApi implementation through
 * pluggableSpiForReal; CommonFeedBridgeHolder uses it as its lazy initializer.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.saas.host.api.feed.IMCommonFeedBridgeApi;

import kotlin.jvm.functions.Function0;

public final class CommonFeedBridgeApiLoader extends Lambda implements Function0 {
    public CommonFeedBridgeApiLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PluggableExtentionKt.pluggableSpiForReal(IMCommonFeedBridgeApi.class);
    }
}
