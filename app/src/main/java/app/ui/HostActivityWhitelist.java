/*
 * Holds a fixed list of fully qualified activity class names. The constructor fills the list, so
 * each new instance starts with the same eleven entries in the same order. The class offers no
 * lookup method of its own, so readers use the public list directly.
 */
package app.ui;

import java.util.ArrayList;

/**
 * Fully qualified class names of host activities.
 */
public final class HostActivityWhitelist {

    /**
     * Public and mutable, so any holder can add or remove names. The list belongs to each
     * instance, not to the class, so changes touch only that object.
     */
    public final ArrayList<String> hostActivityClassNames = new ArrayList<>();

    /**
     * Entries are added in a fixed order with no duplicate filtering, so any matching against them
     * is by exact string.
     */
    public HostActivityWhitelist() {
        hostActivityClassNames.add("com.ss.android.ugc.aweme.account.login.auth.ui.login.QRCodeLoginVerifyHostActivity");
        hostActivityClassNames.add("com.ss.android.ugc.aweme.account.loginapproval.ConfirmLoginPageHostActivity");
        hostActivityClassNames.add("com.ss.android.ugc.aweme.account.org.create.OrgAccountsListHostActivity");
        hostActivityClassNames.add("com.ss.android.ugc.aweme.component.base.ui.PipoTransparentActivity");
        hostActivityClassNames.add("com.ss.android.ugc.aweme.host.TikTokHostActivity");
        hostActivityClassNames.add("com.ss.android.ugc.aweme.im.sdk.chat.ui.powerpage.SelectChatMsgHostActivity");
        hostActivityClassNames.add("com.ss.android.ugc.aweme.relation.auth.SuggestAuthHostActivity");
        hostActivityClassNames.add("com.ss.android.ugc.aweme.relation.fp.ContactFriendsHostActivity");
        hostActivityClassNames.add("com.ss.android.ugc.aweme.relation.fp.FacebookFriendsHostActivity");
        hostActivityClassNames.add("com.ss.android.ugc.aweme.relation.fp.InviteFriendsHostActivity");
        hostActivityClassNames.add("com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroHostActivity");
    }
}
