/*
 * Callback interface notified with a MultiGuestPlayInfo through onPlayInfo.
 */
package app.ui;

import webcast.data.MultiGuestPlayInfo;

public interface MultiGuestPlayInfoListener {
	void onPlayInfo(MultiGuestPlayInfo playInfo);
}
