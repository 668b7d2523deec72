/*
 * Fetches the IMixFeedService implementation from ServiceManager on each invoke; nothing is cached
 * here, so every call repeats the lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mix.services.IMixFeedService;

import kotlin.jvm.functions.Function0;

public final class MixFeedServiceGetter extends Lambda implements Function0 {
    public MixFeedServiceGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IMixFeedService.class);
    }
}
