/*
 * Re-enters AwemeExtraProvider.onChannelClickedPreShare when resumed, passing null arguments and
 * itself as the last argument. The incoming result is stored before the call, which is wrapped in
 * trace markers with matching labels.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.share.business.PublishShare$go$1", f = "PublishShare.kt", l = {175, 190}, m = "onChannelClickedPreShare")
public final class PublishShareChannelContinuation extends _03Yr {
	
	public final AwemeExtraProvider owner;
	public Object extra;
	public PanelItem flow;
	public Object result;
	public int state;
	
	public PublishShareChannelContinuation(AwemeExtraProvider awemeExtraProvider, _03KS<? super PublishShareChannelContinuation> continuation) {
		super((_03KS) continuation);
		this.owner = awemeExtraProvider;
	}
	
	@Override
	public Object invokeSuspend(Object obj) {
		TraceLogger.begin("PublishShare@fd7b.go$1$onChannelClickedPreShare$1");
		this.result = obj;
		// Sets only the top bit of state and keeps the rest; for example, 2 becomes 0x80000002.
		this.state |= Integer.MIN_VALUE;
		Object onChannelClickedPreShare = this.owner.onChannelClickedPreShare(null, null, null, this);
		TraceLogger.end("PublishShare@fd7b.go$1$onChannelClickedPreShare$1");
		return onChannelClickedPreShare;
	}
}
