/*
 * Zero-argument lambda that, on every invoke, fetches ILiveOuterService from ServiceManager and
 * returns its live component rather than the service itself.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import kotlin.jvm.functions.Function0;

public final class LiveOuterServiceGetter extends Lambda implements Function0 {
    public LiveOuterServiceGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceManager.get().getService(ILiveOuterService.class).getLiveComponent();
    }
}
