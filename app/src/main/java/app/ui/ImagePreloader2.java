/*
 * Contract for preloading a list's images around a position and for releasing preload state;
 * DEFAULT points at the shared holder instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.List;

public interface ImagePreloader2 {
    public static final ImagePreloaderHolder DEFAULT = ImagePreloaderHolder.INSTANCE;

    void preload(int i, List<Image> list);

    void release();
}
