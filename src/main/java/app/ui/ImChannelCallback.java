/*
 * Translates share-panel callbacks into the ShareEventListener2 held by an ImChannel. The listener
 * is read from channel.shareEventListener on every call, so one set or cleared after construction
 * is picked up. Each event is dropped while the listener is null. Cancel, dialog shown or
 * dismissed and dismiss start are ignored.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.share.improve.channel.ImChannel;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;
import java.util.List;

public final class ImChannelCallback implements ShareEventCallback2 {
	
	public final ImChannel channel;
	
	public ImChannelCallback(ImChannel imChannel) {
		this.channel = imChannel;
	}
	
	@Override
	public void onCancel() {
	}
	
	@Override
	public void onDialogDismissed(Dialog dialog, SharePackage sharePackage) {
	}
	
	@Override
	public void onDialogShown(Dialog dialog, SharePackage sharePackage) {
	}
	
	@Override
	public void onDismissStart() {
	}
	
	@Override
	public void onTrackEvent(HashMap<String, String> hashMap) {
		ShareEventListener2 shareEventListener2 = this.channel.shareEventListener;
		if (shareEventListener2 != null) {
			shareEventListener2.onTrackEvent(hashMap);
		}
	}
	
	/**
	 * Mapping: a click on the package becomes onShareStart, selection becomes onSharePrepared, and
	 * hiding becomes onPanelClosed.
	 */
	@Override
	public void onSharePackageClick(SharePackage sharePackage) {
		ShareEventListener2 shareEventListener2 = this.channel.shareEventListener;
		if (shareEventListener2 != null) {
			shareEventListener2.onShareStart(sharePackage);
		}
	}
	
	@Override
	public void onSharePackageSelected(SharePackage sharePackage) {
		ShareEventListener2 shareEventListener2 = this.channel.shareEventListener;
		if (shareEventListener2 != null) {
			shareEventListener2.onSharePrepared(sharePackage);
		}
	}
	
	@Override
	public void onSharePackageHidden(SharePackage sharePackage) {
		ShareEventListener2 shareEventListener2 = this.channel.shareEventListener;
		if (shareEventListener2 != null) {
			shareEventListener2.onPanelClosed();
		}
	}
	
	/**
	 * The contact list is not forwarded; only the package reaches onShareSuccess.
	 */
	@Override
	public void onSharePackageSuccess(SharePackage sharePackage, List<? extends IMContact> list) {
		ShareEventListener2 shareEventListener2 = this.channel.shareEventListener;
		if (shareEventListener2 != null) {
			shareEventListener2.onShareSuccess(sharePackage);
		}
	}
}
