/*
 * Handles a click on the panel tray's current view. An alpha of exactly 1.0F triggers onConfirm on
 * effectCallback with the selected items, and the selection map's keys are then copied into a
 * list. When EffectUploadPickerFolderUIExperiment.isEnabled() is true, onProgress reports a
 * low-page flag and the key count. Finally, onComplete runs whenever an upload callback is set,
 * whatever the alpha.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.sticker.ab.EffectUploadPickerFolderUIExperiment;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PanelTrayClickListener implements View.OnClickListener {
   public final View anchorView;
   public final PanelMediaTray panelTray;

   public PanelTrayClickListener(View view, PanelMediaTray tray, Effect effect) {
      this.anchorView = view;
      this.panelTray = tray;
   }

   @Override
   public final void onClick(View view) {
      float alpha = this.anchorView.getAlpha();
      int hasLowIndex = 0;
      // The trays set alpha only to 1.0F or 0.4F, so the exact comparison tells the two states
      // apart. Without an adapter, the listener gets EmptyItemList.INSTANCE.
      if (alpha == 1.0F) {
         MediaTrayBase tray = this.panelTray;
         EffectCallback14 listener = tray.effectCallback;
         if (listener != null) {
            MediaTrayAdapter adapter = tray.selection;
            List items;
            if (adapter != null) {
               items = adapter.getSelectedItems();
            } else {
               items = EmptyItemList.INSTANCE;
            }

            listener.onConfirm(items);
         }
      }

      MediaTrayAdapter adapter = this.panelTray.selection;
      ArrayList selected = null;
      if (adapter != null) {
         Map<StickerMediaItem, Integer> selectionMap = adapter.selectionMap;
         if (selectionMap != null) {
            Set keys = ((LinkedHashMap)selectionMap).keySet();
            if (keys != null) {
               // selected stays null when the adapter or its map is missing, which makes the
               // progress report below 0 and 0.
               selected = new ArrayList<>(keys);
               ArrayList failed = new ArrayList<>();
               for (Object entry : selected) {
                  if (((StickerMediaItem)entry).status == 2) {
                     failed.add(entry);
                  }
               }

               failed.isEmpty();
               if (selected != null && !selected.isEmpty()) {
                  StickerMediaItem first = (StickerMediaItem)ListProtector.get(selected, 0);
               }
            }
         }
      }

      if (EffectUploadPickerFolderUIExperiment.isEnabled()) {
         int count;
         if (selected != null) {
            for (StickerMediaItem item : (ArrayList<StickerMediaItem>)selected) {
               // hasLowIndex becomes 1 if any selected item has a pageIndex below 200. For
               // example, pages 250, 150 and 300 give onProgress(1, 3), and the default pageIndex
               // of -1 also counts as below 200.
               if (item.pageIndex < 200) {
                  hasLowIndex = 1;
               }
            }

            count = selected.size();
         } else {
            count = 0;
         }

         StickerUploadCallback2 progressCallback = this.panelTray.uploadCallback;
         if (progressCallback != null) {
            progressCallback.onProgress(hasLowIndex, count);
         }
      }

      MediaTrayBase tray = this.panelTray;
      StickerUploadCallback2 callback = tray.uploadCallback;
      if (callback != null) {
         MediaTrayAdapter trayAdapter = tray.selection;
         if (trayAdapter != null) {
            ((ArrayList)trayAdapter.getSelectedItems()).size();
         }

         callback.onComplete();
      }

   }
}
