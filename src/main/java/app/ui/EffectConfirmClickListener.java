/*
 * Handles a tap on the picker's confirm control. When the view is fully opaque, it passes the
 * adapter's selected items to the panel's data source. It then notifies the panel's event listener
 * that the flow is complete.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public final class EffectConfirmClickListener implements View.OnClickListener {
    public final ImagePickerPanel panel;
    public final View view;

    public EffectConfirmClickListener(View view, ImagePickerPanel panel, Effect effect) {
        this.view = view;
        this.panel = panel;
    }

    @Override
    public final void onClick(View clickedView) {
        // An alpha of exactly 1.0 acts as the enabled check. At any other alpha the confirm
        // callback is skipped, but the completion notice below still runs.
        if (this.view.getAlpha() == 1.0f) {
            EffectCallback14 effectCallback = panel.dataSource;
            if (effectCallback != null) {
                effectCallback.onConfirm(panel.adapter.getSelectedItems());
            }
        }
        // The keys of the selection map are copied in insertion order; the cast requires the
        // adapter's map to be a LinkedHashMap.
        Set<StickerMediaItem> keySet = ((LinkedHashMap<StickerMediaItem, Integer>) panel.adapter.selectedMap).keySet();
        ArrayList<StickerMediaItem> selectedItems = new ArrayList<StickerMediaItem>(keySet);
        ArrayList<StickerMediaItem> typedItems = new ArrayList<StickerMediaItem>();
        for (StickerMediaItem item : selectedItems) {
            if (item.mediaType == 2) {
                typedItems.add(item);
            }
        }
        typedItems.isEmpty();
        if (!selectedItems.isEmpty()) {
            StickerMediaItem stickerMediaItem = (StickerMediaItem) ListProtector.get(selectedItems, 0);
        }
        StickerUploadCallback2 eventListener = panel.eventListener;
        if (eventListener != null) {
            ((ArrayList) panel.adapter.getSelectedItems()).size();
            // onComplete runs whenever a listener is set, whether or not confirm ran above.
            eventListener.onComplete();
        }
    }
}
