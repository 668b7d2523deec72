/*
 * Image-loading hook that prepares the offline e-commerce service, in debug or test builds only,
 * and returns the request builder unchanged. load builds a coroutine scope on the IO dispatcher,
 * passes it with the image to loadInternal and returns that result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.ecommerce.debug.IEComOfflineService;

public final class EcomImageLoader {
    public static final LightenImageRequestBuilder loadInternal(LightenImageRequestBuilder lightenImageRequestBuilder, Image image, CoroutineContextHolder coroutineContextHolder) {
        if(AppContextHolder.isDebug() || AppContextHolder.isTest()) {
            IEComOfflineService offlineService = ServiceManager.get().getService(IEComOfflineService.class);
            AppContextHolder.ensureInit();
            offlineService.prepare();
        }
        return lightenImageRequestBuilder;
    }

    public static LightenImageRequestBuilder load(LightenImageRequestBuilder lightenImageRequestBuilder, Image image) {
        CoroutineContextHolder coroutineScope = CoroutineScopeFactory.createScope(CoroutineDispatchers.ioDispatcher);
        return loadInternal(lightenImageRequestBuilder,image,coroutineScope);
    }
}
