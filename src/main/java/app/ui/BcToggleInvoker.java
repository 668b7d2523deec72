/*
 * A one-argument callback that shows or hides the toggle info sub-widget of an interaction layer
 * widget. When it is called with true and BcToggleUtils.hasBcToggleTags accepts the widget's feed
 * item state, it loads the sub-widget on first use through subWidgetManager, refreshes it if it is
 * already initialized, and then shows it. In every other case it hides whatever sub-widget is
 * stored. The sub-widget lives in the layer widget's bcToggleWidget field, so later calls can
 * refresh or hide the same instance.
 */
package app.ui;

import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewInteractionLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.bc.BcToggleInfoWidget;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BcToggleInvoker extends ArityLambda implements Function1<Boolean, Unit> {
    public final LivePreviewInteractionLayerWidget widget;
    /**
     * Passed unchanged as the third argument of subWidgetManager.load, and used only on the first
     * load.
     */
    public final boolean loadFlag;

    public BcToggleInvoker(LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget, boolean z) {
        super(1);
        this.widget = livePreviewInteractionLayerWidget;
        this.loadFlag = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        // The Boolean is unboxed here, so a null argument throws instead of hiding the sub-widget.
        if (bool.booleanValue()) {
            PreviewContextData feedItemState = this.widget.getFeedItemState();
            if (BcToggleUtils.hasBcToggleTags(feedItemState)) {
                LivePreviewInteractionLayerWidget livePreviewInteractionLayerWidget = this.widget;
                LiveRecyclableWidget liveRecyclableWidget = livePreviewInteractionLayerWidget.bcToggleWidget;
                // On the first qualifying call the result of load is kept in the shared field,
                // which sends later calls to the refresh branch.
                if (liveRecyclableWidget == null) {
                    livePreviewInteractionLayerWidget.bcToggleWidget = livePreviewInteractionLayerWidget.subWidgetManager.load(R.id.r0x, BcToggleInfoWidget.class, this.loadFlag);
                } else if (liveRecyclableWidget.isInitialized()) {
                    BcToggleInfoWidget bcToggleInfoWidget = this.widget.bcToggleWidget;
                    if (bcToggleInfoWidget != null) {
                        bcToggleInfoWidget.updateToggleInfo();
                    }
                }
                Widget widget2 = this.widget.bcToggleWidget;
                if (widget2 != null) {
                    widget2.show();
                }
                // Returning here skips the hide step at the end.
                return Unit.INSTANCE;
            }
        }
        // Reached when the argument is false or the item has no toggle tags. A sub-widget that was
        // never loaded leaves the field null, so nothing happens.
        Widget widget = this.widget.bcToggleWidget;
        if (widget != null) {
            widget.hide();
        }
        return Unit.INSTANCE;
    }
}
