/*
 * Decides whether a face sticker shows as locked: true only with an id and extra, no unlock in the
 * manager, a commerce sticker, and an extra the manager reads as a scan-unlock type.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;

public final class NewFaceStickerChecker {

    public static final boolean isCommerceStickerLocked(NewFaceStickerBean it) {
        boolean locked = false;
        // A null bean or id returns false, and so does a missing manager, since locked starts
        // false.
        if (it != null && it.id != null) {
            if (it.extra == null) {
                return false;
            }
            FaceStickerLockManager manager = ServiceHolder1123.getService1123();
            // An unlock recorded for the id returns false before the commerce check.
            if (manager != null && manager.isUnlocked(it.id)) {
                return false;
            }
            if (it.commerceSticker != null) {
                FaceStickerLockManager scanManager = ServiceHolder1123.getService1123();
                if (scanManager != null && scanManager.isScanUnLockType(it.extra)) {
                    locked = true;
                }
            }
        }
        return locked;
    }
}
