/*
 * Zero-argument function that looks up the ICollectAweme service from ServiceManager on every
 * invoke, with no caching in this class.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.aweme.ability.ICollectAweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class CollectAwemeGetter extends LambdaBase implements Function0 {
    public CollectAwemeGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceManager.get().getService(ICollectAweme.class);
    }
}
