/*
 * Task that, when run, asks the current link session to change its maximum position count. It uses
 * the stored sequence number, layout id and display id and reports to the stored callback. It does
 * nothing if no session is present.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ChangeMaxPositionResult;

import webcast.data.multilive_biz.BizChangeLayoutParams;

public final class ChangeLayoutRunnable implements ActionTask {
	public final int seqNo;
	public final String layoutId;
	public final JoinResultCallback<ChangeMaxPositionResult> callback;
	public final int displayId;

	/**
	 * The display id comes second and the layout id last, unlike the field order.
	 */
	public ChangeLayoutRunnable(int i, int i2, ChangeMaxPositionCallback changeMaxPositionCallback, String str) {
		this.seqNo = i;
		this.layoutId = str;
		this.callback = changeMaxPositionCallback;
		this.displayId = i2;
	}

	@Override
	public final void run() {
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
