/*
 * Zero-argument function that looks up the IAwemeService implementation from ServiceManager on
 * each invoke; PaidCollectionFavoriteSync wraps it in a lazy holder.
 */
package app.ui;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AwemeServiceProvider extends Lambda implements Function0 {
    public AwemeServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IAwemeService.class);
    }
}
