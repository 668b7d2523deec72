/*
 * Handles a login response by copying its masked email onto the current user's cached
 * email-and-password login method. The response's data JSON is parsed into AccountConfig, and the
 * user's first cached login method is looked up by uid. Only an EMAIL_PASS method is updated and
 * saved back, and all of it runs inside a trace span.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.model.BaseLoginMethod;
import com.ss.android.ugc.aweme.account.model.LoginMethodName;

import org.json.JSONObject;

public final class ChangeEmailConsumer<T> implements Consumer2 {

    public static final ChangeEmailConsumer INSTANCE = new ChangeEmailConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("NetworkHelper@8b8f.getChangeEmailMaybe$2");
        LoginResponse2 data = (LoginResponse2) obj;
        // The update is skipped unless FeatureGateTau.isLevelOne() holds and a response arrived.
        // Failures inside the try are swallowed, so the span still ends after a parse or cache
        // error.
        if (FeatureGateTau.isLevelOne() && data != null) {
            try {
                BaseResponse3 userData = (LoginBaseResponse) data.data;
                if (userData != null) {
                    JSONObject json = userData.dataJson;
                    if (json != null) {

                        AccountConfig config = new AccountConfig(json);
                        config.parse();

                        // A missing uid becomes the empty string, so the cache lookup still gets a
                        // key.
                        String userId = ServiceLocator15.currentUser().getUid();
                        if (userId == null) {
                            userId = "";
                        }

                        LoginMethodCache cache = LoginMethodCache.INSTANCE;
                        // Only the first cached method is considered; a user whose first entry is
                        // not EMAIL_PASS keeps the old masked email.
                        BaseLoginMethod method = ListUtils17.firstOrNull(cache.getLoginMethods(userId));
                        if (method != null) {
                            LoginMethodName methodName = method.getLoginMethodName();
                            if (methodName == LoginMethodName.EMAIL_PASS) {
                                method.setMaskedEmail(config.maskedEmail);
                                cache.saveLoginMethod(method, true);
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                // ignore
            }
        }

        TraceLogger.end("NetworkHelper@8b8f.getChangeEmailMaybe$2");
    }
}
