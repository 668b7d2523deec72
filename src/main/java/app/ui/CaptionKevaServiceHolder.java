/*
 * Wraps the CaptionKevaServiceFactory lookup in LazyFactory2.lazy, and on each get casts the held
 * value to ICaptionKevaService.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.ICaptionKevaService;

public final class CaptionKevaServiceHolder {

    public static final LazyValue lazyService = LazyFactory2.lazy(new CaptionKevaServiceFactory());

    public static ICaptionKevaService getCaptionKevaService() {
        return (ICaptionKevaService) lazyService.getValue();
    }
}
