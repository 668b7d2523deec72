/*
 * Listener that reissues a changeMaxPosition request on the current link session whenever the
 * showdown request reports an error or asks for a retry. Each request is rebuilt from the stored
 * sequence number, layout id and display id, and the stored callback receives the result. Position
 * updates are ignored, and nothing is sent when no link session exists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ChangeMaxPositionResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.PosIdentity;

import webcast.data.multilive_biz.BizChangeLayoutParams;

public final class ChangeLayoutRetryCallback implements ShowdownRequestListener {
	public final int seqNo;
	public final String layoutId;
	public final JoinResultCallback<ChangeMaxPositionResult> callback;
	public final int displayId;

	/**
	 * Arguments arrive as sequence number, display id, callback, layout id, which is not the field
	 * order.
	 */
	public ChangeLayoutRetryCallback(int i, int i2, ChangeMaxPositionCallback changeMaxPositionCallback, String str) {
		this.seqNo = i;
		this.layoutId = str;
		this.callback = changeMaxPositionCallback;
		this.displayId = i2;
	}

	/**
	 * Position updates need no action from this listener.
	 */
	@Override
	public final void onPositionsUpdated(List<PosIdentity> list, Function1<? super PosIdentity, Unit> function1) {
	}

	@Override
	public final void onError(int i, String str, String str2, Throwable th) {
		// The session is looked up at call time, so each resend uses whichever session is current.
		// If there is none, the error is dropped.
		LinkSession linkSession = MultiGuestServiceLocator.getMultiGuestV3Service().getLinkSession();
		if (linkSession != null) {
			int seqNo = this.seqNo;
			String localPlaylist = this.layoutId;
			// Every request gets a fresh params object that carries only the display id.
			BizChangeLayoutParams bizChangeLayoutParams = new BizChangeLayoutParams();
			bizChangeLayoutParams.displayId = Integer.valueOf(this.displayId);
			linkSession.changeMaxPosition(new ChangeMaxPositionParam(seqNo, localPlaylist, bizChangeLayoutParams), this.callback);
		}
	}

	@Override
	public final void onRetry(String str) {
		LinkSession linkSession = MultiGuestServiceLocator.getMultiGuestV3Service().getLinkSession();
		if (linkSession != null) {
			int i = this.seqNo;
			String localPlaylist = this.layoutId;
			BizChangeLayoutParams bizChangeLayoutParams = new BizChangeLayoutParams();
			bizChangeLayoutParams.displayId = Integer.valueOf(this.displayId);
			linkSession.changeMaxPosition(new ChangeMaxPositionParam(i, localPlaylist, bizChangeLayoutParams), this.callback);
		}
	}
}
