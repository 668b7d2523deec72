/*
 * Contract for face-sticker locks: recording and clearing a lock per effect id, and checking
 * unlock state and unlock type.
 */
package app.ui;

import android.content.Context;

public interface FaceStickerLockManager {

	boolean hasLockRecord(String effectId);

	void saveLock(Context context, String effectId, String url, String extra);

	void clearLock(Context context, String effectId);

	boolean isUnlocked(String effectId);

	boolean checkUnlock(Context mobApplication, String back);

	boolean isScanUnLockType(String extra);
}
