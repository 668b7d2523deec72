/*
 * Share-sheet handler for the long-press share button. Showing a channel logs a channel show
 * event. Sharing passes the channel, package and context to the handler's share handler and then
 * logs a share end, and a reported result also logs a share end.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.improve.handler.LongPressShareButtonHandler;

import java.util.ArrayList;

import org.json.JSONObject;

public final class LongPressShareCallback2 implements ShareSheetHandler {
	  public final LongPressShareButtonHandler handler;

	  public LongPressShareCallback2(LongPressShareButtonHandler longPressShareButtonHandler) {
	      this.handler = longPressShareButtonHandler;
	 		  }

	  @Override
	  public void onShow(Context context, BaseSharePackage baseSharePackage, ShareChannel3 shareChannel) {
	      ArrayList<JSONObject> eventList = GroupShowTracker.eventList;
	      // The channel show event takes -1 and false as its fixed extra arguments for this entry
	      // point.
	      GroupShowTracker.trackChannelShow(baseSharePackage, shareChannel, -1, false);
	 		  }

	  @Override
	  public void onResult(Context context, BaseSharePackage baseSharePackage, ShareChannel3 shareChannel, ShareResult shareResult) {
	      GroupShowTracker.trackShareEnd(false, baseSharePackage, -1);
	 		  }

	  @Override
	  public void share(Context context, BaseSharePackage baseSharePackage, ShareChannel3 shareChannel) {
	      // Always passes true with the channel. The share-end event is logged only after
	      // handleShare returns, so if the sheet also reports a result, onResult logs a second end
	      // event.
	      this.handler.shareHandler.handleShare(shareChannel, true, baseSharePackage, context);
	      GroupShowTracker.trackShareEnd(false, baseSharePackage, -1);
	 		  }
}
