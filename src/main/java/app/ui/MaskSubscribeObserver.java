/*
 * Observer that ignores the emitted value. On every change it asks the widget's current subscribe
 * view model, if there is one, to report preview time with the argument false.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewTopMaskLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.subscribe.SubscribeMaskLayerVM;

public final class MaskSubscribeObserver<T> implements Observer {
  public final LivePreviewTopMaskLayerWidget widget;

  public MaskSubscribeObserver(LivePreviewTopMaskLayerWidget widget) {
    this.widget = widget;
  }

  @Override
  public final void onChanged(Object t) {
    SubscribeMaskLayerVM vm = (SubscribeMaskLayerVM) this.widget.subscribeVmLiveData.getValue();
    if (vm != null) {
      vm.reportPreviewTime(false);
    }
  }
}
