/*
 * Drives a panel-style media tray from the MediaTrayBase events. It makes no margin or background
 * changes and instead switches between defaultView and conditionalView. The enabled state shows
 * defaultView, hides conditionalView and sets the current view's alpha by comparing the selection
 * count with trayConfig.threshold. The disabled state and onReset hide defaultView and show
 * conditionalView only when visibilityCondition returns true. PanelTrayClickListener, which
 * onEffectApplied installs, confirms only when that alpha is 1.0F. Because getCurrentView can
 * return defaultView, the visibility and alpha changes may land on the same view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PanelMediaTray extends MediaTrayBase {
   @Override
   public final void onDim() {
      View current = this.getCurrentView();
      if (current != null) {
         ViewUtils5.setAlpha(current, 0.4F);
      }

   }

   @Override
   public final void onEffectApplied(Effect effect, boolean applied) {
      if (applied) {
         View current = this.getCurrentView();
         if (current != null) {
            ViewUtils5.setClickListener((View.OnClickListener)null, current);
         }

      } else {
         View current = this.getCurrentView();
         if (current != null) {
            ViewUtils5.setClickListener(new PanelTrayClickListener(current, this, effect), current);
         }

      }
   }

   @Override
   public final void onHide() {
      // Only the current view is set to 8; conditionalView is left as it is.
      View current = this.getCurrentView();
      if (current != null) {
         ViewUtils5.setVisibility(8, current);
      }

   }

   @Override
   public final void onReset() {
      View view = this.defaultView;
      if (view != null) {
         ViewUtils5.setVisibility(8, view);
      }

      Function0<Boolean> condition = this.visibilityCondition;
      // The condition is invoked on each call, so its answer may differ between calls; a null
      // condition leaves conditionalView unchanged.
      if (condition != null && condition.invoke().booleanValue()) {
         view = this.conditionalView;
         if (view != null) {
            ViewUtils5.setVisibility(0, view);
         }
      }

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
      // No trayConfig means a threshold of Integer.MAX_VALUE, so the view stays dimmed. Example:
      // with threshold 1, one selected item gives 1.0F.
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
      boolean enabled;
      if (mediaConfig != null && mediaConfig.enabled) {
         enabled = true;
      } else {
         enabled = false;
      }

      if (enabled) {
         View view = this.defaultView;
         if (view != null) {
            ViewUtils5.setVisibility(0, view);
         }

         view = this.conditionalView;
         if (view != null) {
            ViewUtils5.setVisibility(8, view);
         }

         // Alpha goes on the current view, which is the defaultView just made visible when the
         // config is null or not in gallery mode.
         view = this.getCurrentView();
         if (view != null) {
            MediaTrayAdapter adapter = this.selection;
            int selectedCount;
            if (adapter != null) {
               selectedCount = adapter.getSelectedCount();
            } else {
               selectedCount = 0;
            }

            MediaConfig latestConfig = this.trayConfig;
            ViewUtils5.setAlpha(view, selectedCount >= (latestConfig != null ? latestConfig.threshold : Integer.MAX_VALUE) ? 1.0F : 0.4F);
         }
      } else {
         View view = this.defaultView;
         if (view != null) {
            ViewUtils5.setVisibility(8, view);
         }

         Function0<Boolean> condition = this.visibilityCondition;
         if (condition != null && condition.invoke().booleanValue()) {
            view = this.conditionalView;
            if (view != null) {
               ViewUtils5.setVisibility(0, view);
            }
         }
      }

   }

   @Override
   public final void onVisibilityChanged(boolean visible) {
      // Handled as in the list tray: nothing happens with a null or disabled config, an exposure
      // is reported when visible, and visibility is set to 0 otherwise.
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
