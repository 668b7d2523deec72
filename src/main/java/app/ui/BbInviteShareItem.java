/*
 * Share channel entry with the key "bb_invite_share" that exposes the source it is given as its
 * package provider.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class BbInviteShareItem extends ShareChannelBase {
	  public final AssemHost<? extends BaseSharePackage> packageProvider;
	  public final String shareChannel = "bb_invite_share";

	  public BbInviteShareItem(SharePackageSource source) {
	      // The cast to the raw AssemHost throws ClassCastException at construction if the source
	      // is not an AssemHost. The generic argument itself goes unchecked.
	      this.packageProvider = (AssemHost<? extends BaseSharePackage>) (AssemHost) source;
	 		  }

	  @Override
	  public final String getKey() {
	  		return this.shareChannel;
	 		  }

	  @Override
	  public final AssemHost<? extends BaseSharePackage> getPackageProvider() {
	  		return this.packageProvider;
	 		  }
}
