/*
 * Reacts to a boolean visibility signal for the top mask layer widget. On true, it loads the mask
 * layer sub-widget the first time, or refreshes it if it is already initialized, and then destroys
 * the preview player. On false, it hides any existing mask layer widget.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;
import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewTopMaskLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.MaskLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class MaskLayerVisibilityObserver<T> implements Observer {
  public final LivePreviewTopMaskLayerWidget widget;
  public final boolean visible;

  public MaskLayerVisibilityObserver(LivePreviewTopMaskLayerWidget widget, boolean visible) {
    this.widget = widget;
    this.visible = visible;
  }

  @Override
  public final void onChanged(Object t) {
    // The observed value must be a non-null Boolean, because it is unboxed directly.
    if ((Boolean) t) {
      LivePreviewTopMaskLayerWidget outer = this.widget;
      LiveRecyclableWidget current = outer.maskLayerWidget;
      if (current == null) {
        RecyclableWidgetManager manager = outer.subWidgetManager;
        // The visible field is passed as the loaded widget's argument. With no sub-widget manager,
        // maskLayerWidget stays null.
        outer.maskLayerWidget = manager != null
            ? manager.load(R.id.hdv, MaskLayerWidget.class, Boolean.valueOf(this.visible)) : null;
      } else if (current.isInitialized()) {
        MaskLayerWidget maskLayer = this.widget.maskLayerWidget;
        if (maskLayer != null) {
          maskLayer.refresh();
        }
      }

      // The player is destroyed every time the signal is true, whether the layer was just loaded,
      // refreshed or left alone.
      LivePreviewPlayerVM vm = this.widget.getPlayerVm();
      if (vm != null) {
        vm.destroyPlayer("loadMaskLayerWidget", true);
      }
    } else {
      Widget layer = this.widget.maskLayerWidget;
      if (layer != null) {
        layer.hide();
      }
    }
  }
}
