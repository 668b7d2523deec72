/*
 * Boolean callback that, when true, hooks the boards tips view to the widget's fragment lifecycle
 * and data channel; false does nothing. It returns Unit in both cases, as a Kotlin function value.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.widget.LivePreviewBoardTipsViewWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DataChannelBinder extends LambdaBase implements Function1 {
    /**
     * May be null; each use in invoke checks it before calling into the view.
     */
    public final LiveBoardsTipView pcsBoardsTipView;
    public final LivePreviewBoardTipsViewWidget widget;

    public DataChannelBinder(LiveBoardsTipView pcsBoardsTipView, LivePreviewBoardTipsViewWidget widget) {
        super(1);
        this.pcsBoardsTipView = pcsBoardsTipView;
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object p1) {
        if (((Boolean) p1).booleanValue()) {
            DecorationDataView liveBoardsTipView = this.pcsBoardsTipView;
            if (liveBoardsTipView != null) {
                // The lifecycle owner is the fragment the widget callback returns at the moment
                // the flag turns true, and it is set before the data channel.
                liveBoardsTipView.setLifecycleOwner(this.widget.widgetCallback.getFragment());
            }
            DecorationDataView liveBoardsTipView2 = this.pcsBoardsTipView;
            if (liveBoardsTipView2 != null) {
                liveBoardsTipView2.setDataChannel(this.widget.dataChannel);
            }
        }
        return Unit.INSTANCE;
    }
}
