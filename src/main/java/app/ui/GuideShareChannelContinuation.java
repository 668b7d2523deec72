/*
 * Re-enters ShareHeadPanelListener.onChannelClickedPreShare when resumed, passing null arguments
 * and itself as the last argument. The incoming result is stored before the call, which is wrapped
 * in trace markers with matching labels.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.share.business.GuideShare$go$2", f = "GuideShare.kt", l = {118, 133}, m = "onChannelClickedPreShare")
public final class GuideShareChannelContinuation extends _03Yr {
	
	public final ShareHeadPanelListener owner;
	public Object extra;
	public PanelItem flow;
	public Object result;
	public int state;
	
	public GuideShareChannelContinuation(ShareHeadPanelListener shareHeadPanelListener, _03KS<? super GuideShareChannelContinuation> continuation) {
		super((_03KS) continuation);
		this.owner = shareHeadPanelListener;
	}
	
	@Override
	public Object invokeSuspend(Object obj) {
		TraceLogger.begin("GuideShare@85b5.go$2$onChannelClickedPreShare$1");
		this.result = obj;
		// Sets only the top bit of state and keeps the rest; for example, 1 becomes 0x80000001.
		this.state |= Integer.MIN_VALUE;
		Object onChannelClickedPreShare = this.owner.onChannelClickedPreShare(null, null, null, this);
		TraceLogger.end("GuideShare@85b5.go$2$onChannelClickedPreShare$1");
		return onChannelClickedPreShare;
	}
}
