/*
 * Share channel listener in which every callback is empty: channel click, panel dismiss and
 * channels ready. Passing it makes those events have no effect.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.List;

public final class NoOpShareHandler2 implements ShareChannelListener {

	  @Override
	  public void onChannelClick(ShareChannel3 shareChannel, boolean z, BaseSharePackage baseSharePackage, Context context) {
	 		  }

	  @Override
	  public void onPanelDismiss() {
	 		  }

	  @Override
	  public void onChannelsReady(BaseSharePackage baseSharePackage, List list) {
	 		  }
}
