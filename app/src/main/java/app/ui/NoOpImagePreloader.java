/*
 * An ImagePreloader2 whose preload and release do nothing, for callers that need a preloader but
 * no preloading.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.List;

public final class NoOpImagePreloader implements ImagePreloader2 {

    @Override
    public final void release() {
    }

    @Override
    public final void preload(int i, List<Image> list) {
    }
}
