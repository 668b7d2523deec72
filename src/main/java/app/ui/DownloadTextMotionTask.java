/*
 * Callable that asks the shared EffectFetcher to fetch the given effect list, passing the map and
 * a true flag. It attaches a TextFontDownloadListener that carries the manager, font style data,
 * callback and retry count. call only starts the fetch and always returns null, so results reach
 * the caller through the listener, not through the Callable's value.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class DownloadTextMotionTask implements Callable {
    public final TextMotionCallback callback;
    public final TextFontStyleData fontStyleData;
    public final EditStickerFontStyleManager manager;
    public final List list;
    public final Map map;
    /**
     * Handed to the listener unchanged; this class never reads or changes it.
     */
    public final int retryCount;

    public DownloadTextMotionTask(EditStickerFontStyleManager manager, List list, Map map, TextFontStyleData fontStyleData, TextMotionCallback callback, int retryCount) {
        this.manager = manager;
        this.list = list;
        this.map = map;
        this.fontStyleData = fontStyleData;
        this.callback = callback;
        this.retryCount = retryCount;
    }

    public final Object call() {
        TraceLogger.begin("EditStickerFontStyleManager@4190.downloadSingleTextMotion$1L");
        EffectFetcher.getInstance().fetchEffectList(this.list, true, this.map,
                new TextFontDownloadListener(this.manager, this.fontStyleData, this.callback, this.retryCount));
        TraceLogger.end("EditStickerFontStyleManager@4190.downloadSingleTextMotion$1L");
        return null;
    }
}
