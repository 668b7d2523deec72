/*
 * Looks up the IM core proxy service and returns its repository settings for the social IM
 * business type, or null if either the service or the repository is missing.
 */
package app.ui;

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;

import kotlin.jvm.functions.Function0;

public final class ImCoreProxyProvider extends LambdaBase implements Function0 {
    public ImCoreProxyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IIMCoreProxyService impl = PluggableExtentionKt.pluggableSpiForReal(IIMCoreProxyService.class);
        if (impl != null) {
            Repository repository = impl.LIZJ(ImBizType.TIKTOK_SOCIAL_IM);
            if (repository != null) {
                return repository.getSettings();
            }
        }
        return null;
    }
}
