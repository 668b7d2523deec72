/*
 * Handles a channel ending by cancellation or by a failed request. In both cases it tells the
 * manager's RTC controller to clear the SEI held in the shared state object.
 */
package app.ui;

public final class ChannelEventListener2 implements LinkMicCallback3 {
    public final RustLinkerBiz manager;
    public final SeiState state;

    @Override
    public final void onChannelCancelled(LinkMicReqSuccessModel response) {
        // state.sei is read at call time, so the value cleared is whatever the state holds then.
        this.manager.getRtcController().clearSei(this.state.sei);
    }

    @Override
    public final void onRequestFailed(LinkMicReqFailedModel e) {
        this.manager.getRtcController().clearSei(this.state.sei);
    }

    public ChannelEventListener2(RustLinkerBiz manager, SeiState state) {
        this.manager = manager;
        this.state = state;
    }
}
