/*
 * Observes a Boolean and shows the enter-room guide widget of a preview top mask layer on true,
 * hiding it on false. The guide widget is loaded through the mask's subWidgetManager the first
 * time a change arrives. While the widget is still null, which happens whenever the sub-widget
 * manager is absent, the load is retried on each later change.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;
import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewTopMaskLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.guide.PreviewEnterRoomGuideWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class PreviewMaskVisibilityObserver<T> implements Observer<Boolean> {
    public final LivePreviewTopMaskLayerWidget widget;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean bool) {
        RecyclableWidgetManager subWidgetManager;
        Boolean bool2 = bool;
        LivePreviewTopMaskLayerWidget previewComponent = this.widget;
        if (previewComponent.enterRoomGuideWidget == null) {
            // Loads PreviewEnterRoomGuideWidget at R.id.hdu; with no manager the widget stays null
            // and the show or hide below is skipped.
            previewComponent.enterRoomGuideWidget = (previewComponent.subWidgetManager == null || (subWidgetManager = previewComponent.subWidgetManager) == null) ? null : subWidgetManager.load(R.id.hdu, PreviewEnterRoomGuideWidget.class, false);
        }
        if (bool2) {
            Widget widget = this.widget.enterRoomGuideWidget;
            if (widget != null) {
                widget.show();
            }
        } else {
            Widget widget = this.widget.enterRoomGuideWidget;
            if (widget != null) {
                widget.hide();
            }
        }
    }

    public PreviewMaskVisibilityObserver(LivePreviewTopMaskLayerWidget liconFeedPreviewTopMaskComponent) {
        this.widget = liconFeedPreviewTopMaskComponent;
    }
}
