/*
 * Holds a fixed default LivePreviewSlideModel built from false and three values of 45, plus a
 * DeferredValue2 created from LivePreviewSlideModelFactory.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.LivePreviewSlideModel;

public final class LivePreviewConfigHolder {

    public static final LivePreviewSlideModel defaultSlideModel;
    public static final DeferredValue2 lazySlideModel;

    static {
        defaultSlideModel = new LivePreviewSlideModel(false, 45, 45, 45);
        lazySlideModel = LazyFactory2.create(new LivePreviewSlideModelFactory());
    }
}
