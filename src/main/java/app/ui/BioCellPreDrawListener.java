/*
 * Before each frame is drawn, repositions the bio cell assem's dialog when it exists, so the popup
 * follows layout changes.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.ss.android.ugc.profile.business.ur.editprofileassem.EditProfileBioCellAssem;

public final class BioCellPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final EditProfileBioCellAssem assem;

    public BioCellPreDrawListener(EditProfileBioCellAssem editProfileBioCellAssem) {
        this.assem = editProfileBioCellAssem;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        Popup2 popup2 = this.assem.dialog;
        if (popup2 != null) {
            popup2.updatePosition();
        }
        // Returning true lets the pending draw go ahead; returning false would cancel this frame.
        return true;
    }
}
