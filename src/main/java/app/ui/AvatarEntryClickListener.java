/*
 * Handles a debounced tap on the avatar entry of the studio home page. It reports one analytics
 * event, chosen by the avatar state, and then closes the element panel. The state, page assem,
 * panel and label are captured once at construction. The event therefore depends on the state as
 * it was when the listener was built, not on the state at tap time.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.FriendsIDInfo;

public final class AvatarEntryClickListener extends DebouncedClickListener15 {
    public final SocialAvatarState state;
    public final MixStudioHomePageAssem assem;
    public final ElementPanel panel;
    public final TuxTextView label;

    public AvatarEntryClickListener(SocialAvatarState socialAvatarState, MixStudioHomePageAssem mixStudioHomePageAssem, ElementPanel elementPanel, TuxTextView tuxTextView) {
        // The debounce settings are fixed here, so every instance shares them.
        super(800, true);
        this.state = socialAvatarState;
        this.assem = mixStudioHomePageAssem;
        this.panel = elementPanel;
        this.label = tuxTextView;
    }

    @Override // app.ui.DebouncedClickListener15
    public final void onClick(View view) {
        // A state missing the selfie reports an upgrade click. Every other state reports that the
        // create-avatar panel was opened.
        if (this.state instanceof MissingSelfieHolder) {
            EnterFrom4 enterFrom = this.assem.getBaseVM().getEnterFrom();
            UpgradeSource upgradeSource = UpgradeSource.UPGRADE;
            ImagineStudioReport.reportUpgradeClick(enterFrom, upgradeSource);
        } else {
            EnterFrom4 enterFrom2 = this.assem.getBaseVM().getEnterFrom();
            CreateAvatarSource createAvatarSource = CreateAvatarSource.CREATE_AVATAR;
            MixStudioBaseData baseData = this.assem.getBaseData();
            FriendsIDInfo friendsIDInfo;
            // The chat type is passed only when both the base data and its friends info exist;
            // otherwise the report receives null.
            ImagineStudioReport.reportCreateAvatarPanel(enterFrom2, createAvatarSource, (baseData == null || (friendsIDInfo = baseData.friendsInfo) == null) ? null : friendsIDInfo.getChatType());
        }
        // The panel is dismissed in both branches after reporting, using the label's context.
        this.panel.dismiss(this.label.getContext(), false);
    }
}
