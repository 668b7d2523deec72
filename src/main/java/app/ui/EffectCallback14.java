/*
 * Lifecycle and selection callbacks for a media tray: start, stop, retry, per-item load, selection
 * change, confirm, clear and dismiss.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface EffectCallback14 {

    void onStart();

    void onStop();

    void onRetry();

    void onItemLoad(StickerMediaItem item, ImageSuccessCallback callback);

    void onSelectionChanged(List<MediaItem3> selectedItems, Map<StickerMediaItem, Integer> map);

    void onConfirm(List<MediaItem3> result);

    void onClear();

    void onDismiss();
}
