/*
 * Share-sheet handler for the photo share ability. Show and result events are left empty. Sharing
 * only invokes the handler's onShareClick callback with true.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.improve.handler.AwemePhotoShareAbilityHandler;

public final class AwemePhotoShareCallback implements ShareSheetHandler {
	  public final AwemePhotoShareAbilityHandler handler;

	  public AwemePhotoShareCallback(AwemePhotoShareAbilityHandler awemePhotoShareAbilityHandler) {
	      this.handler = awemePhotoShareAbilityHandler;
	 		  }

	  @Override
	  public void onShow(Context context, BaseSharePackage baseSharePackage, ShareChannel3 shareChannel) {
	 		  }

	  @Override
	  public void onResult(Context context, BaseSharePackage baseSharePackage, ShareChannel3 shareChannel, ShareResult shareResult) {
	 		  }

	  @Override
	  public void share(Context context, BaseSharePackage baseSharePackage, ShareChannel3 shareChannel) {
	      // The context, the package and the channel are not passed on; only the boolean flag
	      // reaches the handler.
	      this.handler.onShareClick.invoke(true);
	 		  }
}
