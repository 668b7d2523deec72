/*
 * Zero-argument Kotlin function. When invoked, it resolves the view manager's action responder
 * through actionResponder$delegate and passes the captured SeiFrameInfo to its onAction, returning
 * Unit. The responder is looked up on each invoke rather than at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelRefreshTask extends LambdaBase implements Function0<Unit> {
    public final CommonLinkMicFeedViewManager viewManager;
    public final SeiFrameInfo seiFrameInfo;

    /**
     * @param viewManager CommonLinkMicFeedViewManager实例
     * @param seiFrameInfo SEI帧信息
     */
    public PanelRefreshTask(CommonLinkMicFeedViewManager viewManager,
                            SeiFrameInfo seiFrameInfo) {
        super(0);
        this.viewManager = viewManager;
        this.seiFrameInfo = seiFrameInfo;
    }

    @Override
    public Unit invoke() {
        // The cast assumes the delegate yields an ActionResponder; any other value throws
        // ClassCastException here.
        ActionResponder actionResponder = (ActionResponder)
            viewManager.actionResponder$delegate.getValue();
        actionResponder.onAction(seiFrameInfo);
        return Unit.INSTANCE;
    }
}
