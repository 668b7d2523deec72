/*
 * Holds the player controller experiment config and the switches derived from it.
 * playerControllerConfigLazy supplies the whole config, with the all-false defaultConfig as its
 * fallback. The four other lazies each read one field of that config through their getters.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.PlayerControllerFpsOptConfig;

public final class PlayerControllerFpsOptHolder {

    public static final PlayerControllerFpsOptConfig defaultConfig = new PlayerControllerFpsOptConfig(false, false, false, false);

    public static final DeferredValue2 playerControllerConfigLazy = LazyFactory2.create(new PlayerControllerConfigGetter());

    public static final DeferredValue2 resumeScreenStateOptLazy = LazyFactory2.create(new ResumeScreenStateOptGetter());

    public static final DeferredValue2 prepareCheckSizeOptLazy = LazyFactory2.create(new PrepareCheckSizeOptGetter());

    public static final DeferredValue2 preloadControllerConfigLazy = LazyFactory2.create(new PreloadControllerConfigGetter());

    public static final DeferredValue2 playHelperConfigLazy = LazyFactory2.create(new PlayHelperConfigGetter());

    /**
     * Unboxes the Boolean held by playHelperConfigLazy; a null value there would throw
     * NullPointerException.
     */
    public static final boolean isPlayHelperEnabled() {
        return (Boolean) playHelperConfigLazy.getValue();
    }
}
