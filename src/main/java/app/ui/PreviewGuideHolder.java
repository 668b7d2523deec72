/*
 * Holds a shared default PreviewGuideData (0, 0L, false), declared before guideStyle, whose lazy
 * provider falls back to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.PreviewGuideData;

public final class PreviewGuideHolder {
    public static final PreviewGuideHolder INSTANCE = new PreviewGuideHolder();
    public static final PreviewGuideData defaultData = new PreviewGuideData(0, 0L, false);
    public static final DeferredValue2 guideStyle = LazyFactory2.create(new PreviewGuideDataProvider());
}
