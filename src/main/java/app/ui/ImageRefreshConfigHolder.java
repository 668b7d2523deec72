/*
 * Keeps the image refresh config behind a lazy value, and derives three boolean flags from it
 * through further lazy values. Each value is computed when it is first read.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.experiment.TTIMImageRefreshConfig;

public final class ImageRefreshConfigHolder {
    public static final TTIMImageRefreshConfig config = new TTIMImageRefreshConfig(0, 0, 0);
    public static final LazyValue configLazy = LazyFactory2.lazy(new ImageRefreshConfigFactory());
    public static final LazyValue publicVideoRefreshLazy = LazyFactory2.lazy(LazyMode.NONE, new PublicVideoRefreshEnabled());
    public static final LazyValue privateMediaRefreshLazy = LazyFactory2.lazy(LazyMode.NONE, new PrivateMediaRefreshEnabled());
    public static final LazyValue stickerRefreshLazy = LazyFactory2.lazy(LazyMode.NONE, new StickerRefreshEnabled());

    /**
     * Reading this forces privateMediaRefreshLazy, which in turn forces configLazy. The stored
     * Boolean is then unboxed.
     */
    public static boolean isPrivateMediaRefreshEnabled() {
        return (Boolean) privateMediaRefreshLazy.getValue();
    }
}
