/*
 * Holds the views, callbacks and configuration that the tray subclasses read and change, and
 * supplies empty hooks for them to override. getCurrentView picks the one view that most hooks act
 * on. bindSelection is the only hook with shared behaviour: it sets that view's alpha and forwards
 * a newly bound item to both callbacks.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public abstract class MediaTrayBase {
   public MattingViewConfig config;
   public StickerUploadCallback2 uploadCallback;
   public EffectCallback14 effectCallback;
   public View defaultView;
   /**
    * PanelMediaTray reads this to decide whether conditionalView is shown once defaultView is
    * hidden.
    */
   public Function0<Boolean> visibilityCondition;
   public View conditionalView;
   public ViewGroup trayContainer;
   public View backgroundView;
   public RecyclerView recyclerView;
   public Activity activity;
   public View unselectedView;
   public View selectedView;
   public ViewGroup bottomContainer;
   public View selectedGalleryView;
   public boolean isExpanded;
   public MediaTrayAdapter selection;
   public View normalView;
   public MediaConfig trayConfig;

   public final View getCurrentView() {
      MattingViewConfig viewConfig = this.config;
      View current;
      // Gallery mode with the new sticker panel gives selectedView, and gallery mode without it
      // gives unselectedView. A null config or non-gallery mode gives defaultView.
      if (viewConfig != null && true == viewConfig.isGalleryMode) {
         if (true == viewConfig.enableNewStickerPanel) {
            current = this.selectedView;
         } else {
            current = this.unselectedView;
         }
      } else {
         current = this.defaultView;
      }

      return current;
   }

   /**
    * Returns a new EffectCallbackDelegate that wraps this tray on every call.
    */
   public EffectCallback14 createEffectCallback() {
      return new EffectCallbackDelegate(this);
   }

   public void onHide() {
   }

   public void onDim() {
   }

   public void onReset() {
   }

   public void bindSelection(StickerMediaItem item, List items, Map selectionMap) {
      View current = this.getCurrentView();
      if (current != null) {
         int selectedCount = selectionMap.size();
         MediaConfig mediaConfig = this.trayConfig;
         // Here a missing trayConfig makes the threshold 0, so any selection size gives 1.0F,
         // unlike the Integer.MAX_VALUE default in the subclasses. Both callbacks fire only when a
         // current view exists.
         ViewUtils5.setAlpha(current, selectedCount >= (mediaConfig != null ? mediaConfig.threshold : 0) ? 1.0F : 0.4F);
         StickerUploadCallback2 callback = this.uploadCallback;
         if (callback != null) {
            callback.onSubmit(item.coverUri, item.itemId, "media_tray");
         }

         EffectCallback14 listener = this.effectCallback;
         if (listener != null) {
            listener.onSelectionChanged(items, selectionMap);
         }
      }

   }

   public void onSelectionChanged(List<MediaItem> items) {
   }

   public void onClear() {
   }

   public void onStateChanged(int state) {
   }

   public void onShootWayChanged(String shootWay) {
   }

   public void onEffectApplied(Effect effect, boolean applied) {
   }

   public void onVisibilityChanged(boolean visible) {
   }
}
