/*
 * Holds one constant config model built from an inline JSON document; the other three constructor
 * arguments are null, null and 0.
 */
package app.ui;

import com.bytedance.pumbaa.engine.config.ConstPoolModel;

public final class ConsentAndRegionConfig {
    /**
     * The JSON has a single common object holding three lists: fully qualified activity class
     * names under consent_allow_page_list, an empty consent_allow_url_list, and lowercase
     * two-letter region codes under forced_login_regions. Because the whole document is one Java
     * literal, every inner quote must stay escaped and the text must remain valid JSON.
     */
    public static final ConstPoolModel CONFIG = new ConstPoolModel(
        "{\"common\":{\"consent_allow_page_list\":[\"com.twitter.sdk.android.core.identity.OAuthActivity\",\"com.ss.android.ugc.aweme.pns.universalpopup.core.ui.UniversalPopupActivity\",\"com.bytedance.lobby.internal.LobbyInvisibleActivity\",\"com.facebook.FacebookActivity\",\"com.vk.api.sdk.ui.VKWebViewAuthActivity\",\"com.google.android.gms.auth.api.signin.internal.SignInHubActivity\",\"openauthorize.AwemeAuthorizedActivity\",\"net.openid.appauth.AuthorizationManagementActivity\",\"com.ss.android.ugc.aweme.openauthorize.AwemeAuthorizeLoginActivity\",\"com.ss.android.ugc.aweme.account.agegate.activity.FtcActivity\",\"com.ss.android.ugc.aweme.compliance.business.report.ReportWebPageDialogActivity\",\"com.facebook.CustomTabActivity\",\"com.facebook.CustomTabMainActivity\",\"com.linecorp.linesdk.auth.internal.LineAuthenticationActivity\",\"com.ss.android.ugc.aweme.pns.universalpopup.core.ui.UniversalPopupActivity2\",\"com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity\",\"com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity\",\"com.ss.android.ugc.aweme.account.login.auth.I18nSignUpActivity\",\"com.ss.android.ugc.aweme.account.login.auth.I18nSignUpActivityWithNoAnimation\",\"com.ss.android.ugc.aweme.NewUserLaunchActivity\",\"com.ss.android.ugc.aweme.journey.NewUserJourneyActivity\",\"com.ss.android.ugc.aweme.journey.StubMainActivity\"],\"consent_allow_url_list\":[],\"forced_login_regions\":[\"us\",\"it\",\"at\",\"be\",\"bg\",\"ch\",\"cy\",\"cz\",\"de\",\"dk\",\"ee\",\"es\",\"fi\",\"fr\",\"bg\",\"gr\",\"hr\",\"hu\",\"ie\",\"is\",\"it\",\"li\",\"lt\",\"lu\",\"lv\",\"mt\",\"nl\",\"no\",\"pt\",\"pt\",\"ro\",\"se\",\"si\",\"sk\",\"el\"]}}",
        null, null, 0);
}
