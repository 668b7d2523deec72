/*
 * Drives a list-style media tray from the MediaTrayBase events by changing the visibility, alpha,
 * click listener and right margins of the views held in the base fields. Alpha is the shared
 * signal: it is 1.0F when the selection count reaches trayConfig.threshold and 0.4F otherwise, and
 * ListTrayClickListener confirms only at 1.0F. The pendingLayout flag links the events:
 * onStateChanged sets it or applies the shown layout, applyHiddenLayout clears it, and onClear
 * posts a LayoutRunnable only while it is set. config.enableNewStickerPanel decides which views
 * take the margins.
 */
package app.ui;

import Y.LayoutRunnable;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ListMediaTray extends MediaTrayBase {
   /**
    * Set by an enabled onStateChanged call that did not apply the shown layout, and cleared once
    * the shown or hidden layout is applied.
    */
   public boolean pendingLayout;

   /**
    * With a null config, the panel view is normalView and the recycler branch runs, because
    * legacyPanel needs a non-null config that has the new panel disabled.
    */
   public final void applyHiddenLayout() {
      View current = this.getCurrentView();
      if (current != null) {
         ViewUtils5.setVisibility(8, current);
      }

      MattingViewConfig viewConfig = this.config;
      View panelView;
      if (viewConfig != null && true == viewConfig.enableNewStickerPanel) {
         panelView = this.selectedGalleryView;
      } else {
         panelView = this.normalView;
      }

      if (panelView != null) {
         ViewUtils5.setVisibility(8, panelView);
      }

      boolean legacyPanel;
      if (viewConfig != null && !viewConfig.enableNewStickerPanel) {
         legacyPanel = true;
      } else {
         legacyPanel = false;
      }

      ViewGroup.MarginLayoutParams params = null;
      if (legacyPanel) {
         View background = this.backgroundView;
         if (background != null) {
            background.setBackgroundResource(R.drawable.abj);
         }

         ViewGroup container = this.trayContainer;
         ViewGroup.LayoutParams layoutParams;
         if (container != null) {
            layoutParams = container.getLayoutParams();
         } else {
            layoutParams = null;
         }

         if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams)layoutParams;
            params.rightMargin = 0;
         }

         container = this.trayContainer;
         if (container != null) {
            ViewUtils5.setGroupLayoutParams(params, container);
         }
      } else {
         RecyclerView list = this.recyclerView;
         if (list != null) {
            ViewGroup.LayoutParams layoutParams = list.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
               params = (ViewGroup.MarginLayoutParams)layoutParams;
               Activity host = this.activity;
               // In the hidden state the recycler view carries the 16 dp right margin, which is
               // the reverse of applyShownLayout. Without an activity the margin is 0. The float
               // from dpToPx is cast to int, which drops any fraction, so a return of 42.7 becomes
               // 42.
               params.rightMargin = host != null ? (int)DisplayUtils.dpToPx(16.0F, host) : 0;
            }

            ViewUtils5.setViewLayoutParams(list, params);
         }
      }

      // With the flag cleared, a later onClear posts nothing until an enabled onStateChanged sets
      // the flag again.
      this.pendingLayout = false;
   }

   /**
    * Mirror of applyHiddenLayout: it uses visibility 0 instead of 8 and the other background
    * drawable, and it swaps the right margins. pendingLayout is left for onStateChanged to set
    * after this call.
    */
   public final void applyShownLayout() {
      View current = this.getCurrentView();
      if (current != null) {
         ViewUtils5.setVisibility(0, current);
      }

      MattingViewConfig viewConfig = this.config;
      View panelView;
      if (viewConfig != null && true == viewConfig.enableNewStickerPanel) {
         panelView = this.selectedGalleryView;
      } else {
         panelView = this.normalView;
      }

      if (panelView != null) {
         ViewUtils5.setVisibility(0, panelView);
      }

      boolean legacyPanel;
      if (viewConfig != null && !viewConfig.enableNewStickerPanel) {
         legacyPanel = true;
      } else {
         legacyPanel = false;
      }

      ViewGroup.MarginLayoutParams params = null;
      if (legacyPanel) {
         View background = this.backgroundView;
         if (background != null) {
            background.setBackgroundResource(R.drawable.abk);
         }

         ViewGroup container = this.trayContainer;
         ViewGroup.LayoutParams layoutParams;
         if (container != null) {
            layoutParams = container.getLayoutParams();
         } else {
            layoutParams = null;
         }

         if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams)layoutParams;
            Activity host = this.activity;
            // With the old panel, trayContainer takes the truncated dpToPx(50) margin, or 0 when
            // no activity is set.
            params.rightMargin = host != null ? (int)DisplayUtils.dpToPx(50.0F, host) : 0;
         }

         container = this.trayContainer;
         if (container != null) {
            ViewUtils5.setGroupLayoutParams(params, container);
         }
      } else {
         RecyclerView list = this.recyclerView;
         if (list != null) {
            ViewGroup.LayoutParams layoutParams = list.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
               params = (ViewGroup.MarginLayoutParams)layoutParams;
               params.rightMargin = 0;
            }

            ViewUtils5.setViewLayoutParams(list, params);
         }
      }

   }

   @Override
   public final void onDim() {
      // Uses the same 0.4F as the below-threshold state, so a click afterwards skips onConfirm
      // until the alpha is set back to 1.0F.
      View current = this.getCurrentView();
      if (current != null) {
         ViewUtils5.setAlpha(current, 0.4F);
      }

   }

   @Override
   public final void onClear() {
      // Acts only while a shown layout is pending; nothing is posted without a recycler view.
      if (this.pendingLayout) {
         RecyclerView list = this.recyclerView;
         if (list != null) {
            HandlerHook.viewPost(list, new LayoutRunnable(this, 159));
         }
      }

   }

   @Override
   public final void onEffectApplied(Effect effect, boolean applied) {
      // An applied effect removes the click listener by passing null; otherwise a new
      // ListTrayClickListener bound to the current view and this tray is installed.
      if (applied) {
         View current = this.getCurrentView();
         if (current != null) {
            ViewUtils5.setClickListener((View.OnClickListener)null, current);
         }

      } else {
         View current = this.getCurrentView();
         if (current != null) {
            ViewUtils5.setClickListener(new ListTrayClickListener(current, this, effect), current);
         }

      }
   }

   @Override
   public final void onHide() {
      // The hidden layout, and with it the reset of pendingLayout, happens only when a current
      // view exists; with none, the call changes nothing.
      View current = this.getCurrentView();
      if (current != null) {
         this.applyHiddenLayout();
         ViewUtils5.setVisibility(8, current);
      }

   }

   @Override
   public final void onReset() {
      // Unlike onHide, this applies the hidden layout even when there is no current view, so
      // pendingLayout ends up false.
      this.applyHiddenLayout();
   }

   @Override
   public final void onSelectionChanged(List<MediaItem> items) {
      MediaTrayAdapter adapter = this.selection;
      int selectedCount;
      if (adapter != null) {
         selectedCount = adapter.getSelectedCount();
      } else {
         selectedCount = 0;
      }

      MediaConfig mediaConfig = this.trayConfig;
      // A missing trayConfig makes the threshold Integer.MAX_VALUE, so the view stays at 0.4F.
      // Example: with threshold 3, two selected items give 0.4F and three give 1.0F.
      if (selectedCount >= (mediaConfig != null ? mediaConfig.threshold : Integer.MAX_VALUE)) {
         View current = this.getCurrentView();
         if (current != null) {
            ViewUtils5.setAlpha(current, 1.0F);
         }
      } else {
         View current = this.getCurrentView();
         if (current != null) {
            ViewUtils5.setAlpha(current, 0.4F);
         }
      }

   }

   @Override
   public final void onStateChanged(int state) {
      MediaConfig mediaConfig = this.trayConfig;
      // A null or disabled trayConfig applies the hidden layout instead, which clears any pending
      // flag.
      if (mediaConfig != null && mediaConfig.enabled) {
         // Each call flips the pending state; the shown layout is applied when it was pending.
         boolean nextPending = true;
         // Starting from false, the first enabled call only sets the flag, the second applies the
         // shown layout and clears it, and the third sets it again.
         if (this.pendingLayout) {
            this.applyShownLayout();
            nextPending = false;
         }

         this.pendingLayout = nextPending;
         View current = this.getCurrentView();
         if (current != null) {
            MediaTrayAdapter adapter = this.selection;
            int selectedCount;
            if (adapter != null) {
               selectedCount = adapter.getSelectedCount();
            } else {
               selectedCount = 0;
            }

            // trayConfig is read again after the layout work, and the alpha rule is the same as in
            // onSelectionChanged.
            MediaConfig latestConfig = this.trayConfig;
            ViewUtils5.setAlpha(current, selectedCount >= (latestConfig != null ? latestConfig.threshold : Integer.MAX_VALUE) ? 1.0F : 0.4F);
         }
      } else {
         this.applyHiddenLayout();
      }

   }

   @Override
   public final void onVisibilityChanged(boolean visible) {
      // Does nothing with a null or disabled config. When visible, it reports an exposure for the
      // current view; when not visible, it sets that view's visibility to 0.
      MediaConfig mediaConfig = this.trayConfig;
      if (mediaConfig != null) {
         if (!mediaConfig.enabled) {
            return;
         }

         if (visible) {
            View current = this.getCurrentView();
            if (current != null) {
               EffectTrackUtils.trackExposure(current);
            }
         } else {
            View current = this.getCurrentView();
            if (current != null) {
               ViewUtils5.setVisibility(0, current);
               return;
            }
         }
      }

   }
}
