/*
 * Receives share lifecycle callbacks for the dialog, the panel and each share attempt, plus
 * tracking maps at three stages. ImChannelCallback forwards its panel events to this interface.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.HashMap;

public interface ShareEventListener2 {
	
	void onDialogDismissed(Dialog dialog);
	
	void onDialogShown(Dialog dialog);
	
	void onPanelClosed();
	
	void onPanelOpened();
	
	void onShareCanceled(BaseSharePackage baseSharePackage);
	
	void onShareFailed(BaseSharePackage baseSharePackage, String message);
	
	void onShareStart(BaseSharePackage baseSharePackage);
	
	void onShareSuccess(BaseSharePackage baseSharePackage);
	
	void onSharePrepared(BaseSharePackage baseSharePackage);
	
	void onTrackEvent(HashMap<String, String> hashMap);
	
	void onTrackEventDone(HashMap<String, String> hashMap);
	
	void onTrackEventSent(HashMap<String, String> hashMap);
	
}
