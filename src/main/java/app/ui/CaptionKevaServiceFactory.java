/*
 * Kotlin Function0 that looks up the ICaptionKevaService from ServiceManager each time it is
 * invoked. CaptionKevaServiceHolder uses it as a lazy initializer.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.ICaptionKevaService;

import kotlin.jvm.functions.Function0;

public final class CaptionKevaServiceFactory extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        return ServiceManager.get().getService(ICaptionKevaService.class);
    }

    public CaptionKevaServiceFactory() {
        super(0);
    }
}
