/*
 * Declares the guest invite guide view contract for guidance, invite visibility, avatar images and
 * window access, plus link state callbacks.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.List;

public interface GuestInviteGuideView extends LinkStateListener3 {

    void clearGuidance();

    CohostVideoView getWindow();

    boolean isAttachedToWindow();

    void setGuestInviteGuideUI(List<? extends ImageModel> list);

    void setInviteVisible(boolean z, boolean z2);

    void showGuidance(GuidenceInfo guidenceInfo);
}
