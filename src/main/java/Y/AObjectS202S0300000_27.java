/*
 * Implements a single callback whose behaviour is chosen by the `kind` given at construction, with
 * three untyped slots holding the objects it captured. Kind 0 looks up a key in a map and falls
 * back to the current i18n language. Kinds 1 to 4 finish a login: for an `AuthorizeActivity` (1,
 * 2) or a `ThirdPartyLoginFlow` (3, 4) they cache the login method, notify account state, upload
 * the auth token, close the screen with a result code and call
 * `LoginParamsBuilder.onLoginSuccess`. Kinds 5 and 6 hand a resolved link string to a
 * `ShortLinkHandler`, and kind 6 also reports it. The casts in `invoke` assume each slot holds the
 * type the matching branch expects.
 */
package Y;

import app.ui.AccountAuthReporter;
import app.ui.AccountConfig;
import common.AccountUserManager;
import common.AuthSequenceManager;
import app.ui.CountryListenerRegistry;
import app.ui.I18nItem;
import common.LinkActionContext;
import app.ui.LoginMethodCache;
import common.LoginParamsBuilder;
import common.LoginTaskResult;
import app.ui.PasskeyLoginMethod;
import common.ServiceProvider;
import app.ui.ShortLinkHandler;
import common.ShortLinkReporter;
import app.ui.ThirdPartyLoginFlow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.lobby.auth.AuthResult;
import com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity;
import com.ss.android.ugc.aweme.account.login.model.TPLoginMethod;
import com.ss.android.ugc.aweme.account.login.model.TPUserInfo;
import com.ss.android.ugc.aweme.account.model.CommonUserInfo;
import com.ss.android.ugc.aweme.account.model.LoginMethodName;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.services.IAccountHelperService;
import com.tiktok.ef.i18nmanagerapi.service.i18n.I18nManagerServiceApi;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each instance runs only the switch branch named by `kind`, so the same class can serve as
 * several different lambdas.
 */
public class AObjectS202S0300000_27 implements Function1<Object, Object> {

    /**
     * Fixed at construction; values outside 0 to 6 make `invoke` do nothing and return null.
     */
    public final int kind;
    /**
     * Meaning depends on `kind`; a slot holding the wrong type for its branch throws
     * `ClassCastException` in `invoke`.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Used by the login kinds. `1 - i != 0` is just `i != 1`, so for kind 2 the slots end up as
     * config, intent, activity, which is the order the kind 2 branch reads them back in.
     */
    public AObjectS202S0300000_27(AuthorizeActivity authorizeActivity, AccountConfig accountConfig, Intent intent, int i) {
        this.kind = i;
        // Only kind 1 keeps the activity in the first slot; the others keep the config there
        if (1 - i != 0) {
            this.third = authorizeActivity;
            this.first = accountConfig;
            this.second = intent;
            return;
        }
        this.first = authorizeActivity;
        this.second = accountConfig;
        this.third = intent;
    }

    /**
     * Stores the arguments in order, with no reordering, for the kinds that read `first`,
     * `second`, `third` positionally.
     */
    public AObjectS202S0300000_27(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        I18nItem language;
        switch (this.kind) {
            case 0:
                Object key = obj;
                // A null key is returned as is (null), without touching the map or the i18n
                // service.
                if (key == null) {
                    return key;
                }
                // Example: if the map holds the key with a non-null value, that value is returned.
                // If the value is null and `getI18nItem` also returns null, the result is null.
                Object value = ((Map) this.first).get(key);
                // Falls back to the language of the current i18n item when the map has no entry
                return (value != null || (language = ((I18nManagerServiceApi) this.second).getI18nItem((Context) this.third)) == null) ? value : language.getLanguage();
            case 1:
                AuthSequenceManager authSequenceManager = (AuthSequenceManager) obj;
                AuthorizeActivity authorizeActivity = (AuthorizeActivity) this.first;
                AccountConfig accountConfig3 = (AccountConfig) this.second;
                Intent intent = (Intent) this.third;
                String pageId = AuthorizeActivity._pnsPageId;
                authorizeActivity.getClass();
                // Reports the sequence manager passed to `invoke` before any account state is
                // changed.
                AccountAuthReporter.reportAuthSequence("CustomizedHook", null, authSequenceManager);
                User currentUser = AccountUserManager.getCurrentUser();
                String uid = currentUser.getUid();
                // `TextUtils.isEmpty` treats a null uid as empty. With no uid nothing is cached,
                // but the notifications, token upload and finish below still run.
                if (!TextUtils.isEmpty(uid)) {
                    // A platform of exactly "passkey" records a `PasskeyLoginMethod`; any other
                    // value, including null, records a `TPLoginMethod` built from the current
                    // user. Both get the current time and -1.
                    LoginMethodCache.INSTANCE.addLoginMethod("passkey".equals(authorizeActivity.platform) ? new PasskeyLoginMethod(uid, LoginMethodName.PASSKEY, CommonUserInfo.defaultCommonUserInfo(), Long.valueOf(System.currentTimeMillis()), -1L, accountConfig3.loginSource, accountConfig3.loginScene, accountConfig3.loginExtra) : new TPLoginMethod(uid, authorizeActivity.platform, TPUserInfo.from(currentUser), false, CommonUserInfo.defaultCommonUserInfo(), Long.valueOf(System.currentTimeMillis()), -1L, accountConfig3.loginSource, accountConfig3.loginScene, accountConfig3.loginExtra), true);
                }
                // The state change is sent only when the account manager reports a logged-in user.
                if (AccountUserManager.isLogin()) {
                    AccountUserManager.notifyStateChanged(19, 1, "");
                }
                // The token upload is skipped when the activity holds no auth result.
                if (authorizeActivity.authResult != null) {
                    IAccountHelperService iAccountHelperService = ServiceProvider.getService(IAccountHelperService.class);
                    String tokenPlatform = authorizeActivity.platform;
                    AuthResult authResult = authorizeActivity.authResult;
                    iAccountHelperService.friendUploadToken(tokenPlatform, authResult.mToken, authResult.mTokenSecret);
                }
                // Passes -1, the value of `Activity.RESULT_OK`, with the captured intent, before
                // the login-success call below runs.
                authorizeActivity.setResultAndFinish(-1, intent);
                // A new, empty map is handed to `onLoginSuccess` on each call.
                HashMap hashMap = new HashMap();
                LoginParamsBuilder loginParamsBuilder = LoginParamsBuilder.INSTANCE;
                boolean loginFlag = accountConfig3.loginFlag;
                String loginPlatform = authorizeActivity.platform;
                loginParamsBuilder.getClass();
                LoginParamsBuilder.onLoginSuccess(loginFlag, loginPlatform, authorizeActivity, accountConfig3, hashMap);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 does the kind 1 work for a `LoginTaskResult`, but reads the activity from
                // `third`, the config from `first` and the intent from `second`, as the typed
                // constructor stored them.
                LoginTaskResult taskResult = (LoginTaskResult) obj;
                AccountAuthReporter.reportAuthAction(null, "CustomizedHook", "login");
                User currentUser2 = AccountUserManager.getCurrentUser();
                String uid2 = currentUser2.getUid();
                if (!TextUtils.isEmpty(uid2)) {
                    LoginMethodCache.INSTANCE.addLoginMethod("passkey".equals(((AuthorizeActivity) this.third).platform) ? new PasskeyLoginMethod(uid2, LoginMethodName.PASSKEY, CommonUserInfo.defaultCommonUserInfo(), Long.valueOf(System.currentTimeMillis()), -1L, ((AccountConfig) this.first).loginSource, ((AccountConfig) this.first).loginScene, ((AccountConfig) this.first).loginExtra) : new TPLoginMethod(uid2, ((AuthorizeActivity) this.third).platform, TPUserInfo.from(currentUser2), false, CommonUserInfo.defaultCommonUserInfo(), Long.valueOf(System.currentTimeMillis()), -1L, ((AccountConfig) this.first).loginSource, ((AccountConfig) this.first).loginScene, ((AccountConfig) this.first).loginExtra), true);
                }
                // Unlike kind 1, this sends two state changes and re-sets the current user, all
                // only while logged in.
                if (AccountUserManager.isLogin()) {
                    AccountUserManager.notifyStateChanged(19, 1, "");
                    AccountUserManager.notifyStateChanged(1, 1, "");
                    AccountUserManager.updateCurrentUser(AccountUserManager.getCurrentUser());
                }
                if (((AuthorizeActivity) this.third).authResult != null) {
                    IAccountHelperService iAccountHelperService2 = ServiceProvider.getService(IAccountHelperService.class);
                    String tokenPlatform2 = ((AuthorizeActivity) this.third).platform;
                    AuthResult authResult2 = ((AuthorizeActivity) this.third).authResult;
                    iAccountHelperService2.friendUploadToken(tokenPlatform2, authResult2.mToken, authResult2.mTokenSecret);
                }
                // Caching, notification and token upload have already happened at this point. A
                // cancelled task only changes the result code to 0 (the value of
                // `Activity.RESULT_CANCELED`) and skips the listener notification and
                // `onLoginSuccess`.
                if (taskResult.isCancelled()) {
                    ((AuthorizeActivity) this.third).setResultAndFinish(0, (Intent) this.second);
                    return null;
                }
                // Listeners are notified before the screen is finished, and only on the
                // non-cancelled path.
                CountryListenerRegistry.notifyListeners(11);
                ((AuthorizeActivity) this.third).setResultAndFinish(-1, (Intent) this.second);
                HashMap hashMap2 = new HashMap();
                LoginParamsBuilder loginParamsBuilder2 = LoginParamsBuilder.INSTANCE;
                boolean loginFlag2 = ((AccountConfig) this.first).loginFlag;
                String loginPlatform2 = ((AuthorizeActivity) this.third).platform;
                loginParamsBuilder2.getClass();
                LoginParamsBuilder.onLoginSuccess(loginFlag2, loginPlatform2, (AuthorizeActivity) this.third, (AccountConfig) this.first, hashMap2);
                return null;
            // Kind 3 repeats kind 1 for a `ThirdPartyLoginFlow` built with the generic
            // constructor, so the slots are flow, config and intent in order.
            case 3:
                AuthSequenceManager authSequenceManager2 = (AuthSequenceManager) obj;
                ThirdPartyLoginFlow thirdPartyLoginFlow = (ThirdPartyLoginFlow) this.first;
                AccountConfig accountConfig4 = (AccountConfig) this.second;
                Intent intent2 = (Intent) this.third;
                thirdPartyLoginFlow.getClass();
                AccountAuthReporter.reportAuthSequence("CustomizedHook", null, authSequenceManager2);
                User currentUser3 = AccountUserManager.getCurrentUser();
                String uid3 = currentUser3.getUid();
                if (!TextUtils.isEmpty(uid3)) {
                    LoginMethodCache.INSTANCE.addLoginMethod("passkey".equals(thirdPartyLoginFlow.platform) ? new PasskeyLoginMethod(uid3, LoginMethodName.PASSKEY, CommonUserInfo.defaultCommonUserInfo(), Long.valueOf(System.currentTimeMillis()), -1L, accountConfig4.loginSource, accountConfig4.loginScene, accountConfig4.loginExtra) : new TPLoginMethod(uid3, thirdPartyLoginFlow.platform, TPUserInfo.from(currentUser3), false, CommonUserInfo.defaultCommonUserInfo(), Long.valueOf(System.currentTimeMillis()), -1L, accountConfig4.loginSource, accountConfig4.loginScene, accountConfig4.loginExtra), true);
                }
                if (AccountUserManager.isLogin()) {
                    AccountUserManager.notifyStateChanged(19, 1, "");
                }
                if (thirdPartyLoginFlow.authResult != null) {
                    IAccountHelperService iAccountHelperService3 = ServiceProvider.getService(IAccountHelperService.class);
                    String tokenPlatform3 = thirdPartyLoginFlow.platform;
                    AuthResult authResult3 = thirdPartyLoginFlow.authResult;
                    iAccountHelperService3.friendUploadToken(tokenPlatform3, authResult3.mToken, authResult3.mTokenSecret);
                }
                // As in kind 1, the result is set before `onLoginSuccess` is called with the flow
                // as its host.
                thirdPartyLoginFlow.setResultAndFinish(-1, intent2);
                HashMap hashMap3 = new HashMap();
                LoginParamsBuilder loginParamsBuilder3 = LoginParamsBuilder.INSTANCE;
                boolean loginFlag3 = accountConfig4.loginFlag;
                String loginPlatform3 = thirdPartyLoginFlow.platform;
                loginParamsBuilder3.getClass();
                LoginParamsBuilder.onLoginSuccess(loginFlag3, loginPlatform3, thirdPartyLoginFlow, accountConfig4, hashMap3);
                return Unit.INSTANCE;
            // Kind 4 repeats kind 2 for a `ThirdPartyLoginFlow`, again with the slots read in
            // constructor order.
            case 4:
                LoginTaskResult taskResult2 = (LoginTaskResult) obj;
                ThirdPartyLoginFlow thirdPartyLoginFlow2 = (ThirdPartyLoginFlow) this.first;
                AccountConfig accountConfig5 = (AccountConfig) this.second;
                Intent intent3 = (Intent) this.third;
                AccountAuthReporter.reportAuthAction(null, "CustomizedHook", "login");
                User currentUser4 = AccountUserManager.getCurrentUser();
                String uid4 = currentUser4.getUid();
                if (!TextUtils.isEmpty(uid4)) {
                    LoginMethodCache.INSTANCE.addLoginMethod("passkey".equals(thirdPartyLoginFlow2.platform) ? new PasskeyLoginMethod(uid4, LoginMethodName.PASSKEY, CommonUserInfo.defaultCommonUserInfo(), Long.valueOf(System.currentTimeMillis()), -1L, accountConfig5.loginSource, accountConfig5.loginScene, accountConfig5.loginExtra) : new TPLoginMethod(uid4, thirdPartyLoginFlow2.platform, TPUserInfo.from(currentUser4), false, CommonUserInfo.defaultCommonUserInfo(), Long.valueOf(System.currentTimeMillis()), -1L, accountConfig5.loginSource, accountConfig5.loginScene, accountConfig5.loginExtra), true);
                }
                if (AccountUserManager.isLogin()) {
                    AccountUserManager.notifyStateChanged(19, 1, "");
                    AccountUserManager.notifyStateChanged(1, 1, "");
                    AccountUserManager.updateCurrentUser(AccountUserManager.getCurrentUser());
                }
                if (thirdPartyLoginFlow2.authResult != null) {
                    IAccountHelperService iAccountHelperService4 = ServiceProvider.getService(IAccountHelperService.class);
                    String tokenPlatform4 = thirdPartyLoginFlow2.platform;
                    AuthResult authResult4 = thirdPartyLoginFlow2.authResult;
                    iAccountHelperService4.friendUploadToken(tokenPlatform4, authResult4.mToken, authResult4.mTokenSecret);
                }
                // Cancellation is checked after the token upload, so the upload also happens for
                // cancelled tasks.
                if (taskResult2.isCancelled()) {
                    thirdPartyLoginFlow2.setResultAndFinish(0, intent3);
                    return null;
                }
                CountryListenerRegistry.notifyListeners(11);
                thirdPartyLoginFlow2.setResultAndFinish(-1, intent3);
                HashMap hashMap4 = new HashMap();
                LoginParamsBuilder loginParamsBuilder4 = LoginParamsBuilder.INSTANCE;
                boolean loginFlag4 = accountConfig5.loginFlag;
                String loginPlatform4 = thirdPartyLoginFlow2.platform;
                loginParamsBuilder4.getClass();
                LoginParamsBuilder.onLoginSuccess(loginFlag4, loginPlatform4, thirdPartyLoginFlow2, accountConfig5, hashMap4);
                return null;
            // `obj` is cast to `String`, so a non-string argument throws. The long link is handled
            // first, and only then is the original `Uri` marked as handled.
            case 5:
                Object resolvedLink = obj;
                ((ShortLinkHandler) this.first).handleLongLink((Uri) this.second, (LinkActionContext) this.third, (String) resolvedLink);
                ((ShortLinkHandler) this.first).onLinkHandled((Uri) this.second, (String) resolvedLink);
                return null;
            // Same steps as kind 5, followed by a report built from the original short `Uri`
            // string.
            case 6:
                Object resolvedLink2 = obj;
                ((ShortLinkHandler) this.first).handleLongLink((Uri) this.second, (LinkActionContext) this.third, (String) resolvedLink2);
                ((ShortLinkHandler) this.first).onLinkHandled((Uri) this.second, (String) resolvedLink2);
                ShortLinkReporter.INSTANCE.getClass();
                ShortLinkReporter.report(true, true, false, ((Uri) this.second).toString(), 0L);
                return null;
            // Unknown kinds fall through here and return null, with no side effects.
            default:
                return null;
        }
    }
}
