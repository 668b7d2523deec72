/*
 * Adapts a MinisSharePackageModel to ShareInfoBase2 by returning the model's fields as they are,
 * with the model itself as the share model. The content types are always a single LINK entry, and
 * the channel name is always "minis", whatever the model holds.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.minis.page.main.morepanel.model.MinisSharePackageModel;
import com.ss.android.ugc.aweme.share.base.model.ShareContentType;
import com.ss.android.ugc.aweme.share.base.model.ShareModel;

public final class MinisShareContent extends ShareInfoBase2 {
	
	public final MinisSharePackageModel model;
	
	public MinisShareContent(MinisSharePackageModel minisSharePackageModel) {
		this.model = minisSharePackageModel;
	}
	
	@Override
	public Bundle getBundle() {
		return this.model.extras;
	}
	
	@Override
	public ShareContentType[] getContentTypes() {
		return new ShareContentType[] {ShareContentType.LINK};
	}
	
	@Override
	public String getShareDesc() {
		return this.model.shareDesc;
	}
	
	@Override
	public ShareModel getShareModel() {
		return this.model;
	}
	
	@Override
	public String getShareTitle() {
		return this.model.shareTitle;
	}
	
	@Override
	public String getChannelName() {
		return "minis";
	}
	
	@Override
	public String getShareUrl() {
		return this.model.shareUrl;
	}
	
	@Override
	public String getClientKey() {
		return this.model.clientKey;
	}
}
