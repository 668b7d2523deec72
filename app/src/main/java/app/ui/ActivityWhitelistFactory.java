/*
 * Builds a new HashSet of sixteen fully qualified activity class names each time invoke runs, so a
 * caller can test any activity name for membership in constant expected time.
 */
package app.ui;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityWhitelistFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        // Each call returns a fresh set, so a caller that adds or removes names does not change
        // later results; the array has no duplicates, so all sixteen entries are kept.
        return new HashSet<>(ListUtils9.asList(new String[]{"com.twitter.sdk.android.core.identity.OAuthActivity", "com.ss.android.ugc.aweme.pns.universalpopup.core.ui.UniversalPopupActivity", "com.bytedance.lobby.internal.LobbyInvisibleActivity", "com.facebook.FacebookActivity", "com.vk.api.sdk.ui.VKWebViewAuthActivity", "com.google.android.gms.auth.api.signin.internal.SignInHubActivity", "openauthorize.AwemeAuthorizedActivity", "net.openid.appauth.AuthorizationManagementActivity", "com.ss.android.ugc.aweme.openauthorize.AwemeAuthorizeLoginActivity", "com.ss.android.ugc.aweme.account.agegate.activity.FtcActivity", "com.ss.android.ugc.tiktok.report.ReportWebContainer", "com.linecorp.linesdk.auth.internal.LineAuthenticationActivity", "com.facebook.CustomTabMainActivity", "com.facebook.CustomTabActivity", "androidx.credentials.playservices.HiddenActivity", "com.ss.android.ugc.aweme.pns.agegate.ui.view.PNSAgeGateContainerActivity"}));
    }

    public ActivityWhitelistFactory() {
        super(0);
    }
}
