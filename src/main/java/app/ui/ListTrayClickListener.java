/*
 * Handles a click on the list tray's current view. When the view's alpha is exactly 1.0F, the
 * effect callback receives the selected items through onConfirm. After that, the upload callback's
 * onComplete runs if a callback is set, whatever the alpha was, so the confirm gate depends on the
 * alpha that ListMediaTray keeps from the selection count.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ListTrayClickListener implements View.OnClickListener {
   public final View anchorView;
   public final ListMediaTray listTray;

   public ListTrayClickListener(View view, ListMediaTray tray, Effect effect) {
      this.anchorView = view;
      this.listTray = tray;
   }

   @Override
   public final void onClick(View view) {
      // The trays set alpha to either 1.0F or 0.4F, so an exact comparison tells the two states
      // apart. A missing adapter sends EmptyItemList.INSTANCE, so onConfirm still gets a list.
      if (this.anchorView.getAlpha() == 1.0F) {
         MediaTrayBase tray = this.listTray;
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

      MediaTrayAdapter adapter = this.listTray.selection;
      if (adapter != null) {
         Map<StickerMediaItem, Integer> selectionMap = adapter.selectionMap;
         if (selectionMap != null) {
            Set keys = ((LinkedHashMap)selectionMap).keySet();
            if (keys != null) {
               ArrayList selected = new ArrayList<>(keys);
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

      MediaTrayBase tray = this.listTray;
      StickerUploadCallback2 callback = tray.uploadCallback;
      if (callback != null) {
         MediaTrayAdapter trayAdapter = tray.selection;
         if (trayAdapter != null) {
            ((ArrayList)trayAdapter.getSelectedItems()).size();
         }

         // onComplete is reached even when the confirm step was skipped or there is no adapter.
         callback.onComplete();
      }

   }
}
