/*
 * Coroutine body that runs once when the observed node is shown, then unregisters itself. It first
 * checks a lazily computed flag. If the flag is set, it loads the account config and the request
 * factory for the app context. When the config names a user id above 1 and no request factory
 * reports a login, it stores a logged-in marker and that user id in the account settings repo.
 * Last, it removes the node's observer from the "HOME" key on the referenced Hox instance. Nothing
 * here suspends, so one call to invokeSuspend finishes the work.
 */
package app.ui;

import com.bytedance.hox.Hox;
import com.bytedance.keva.Keva;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

/* compiled from: AccountSdkSettingsManager.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.account.settings.AccountSdkSettingsHoxVisibleObserver$onNodeShow$1", f = "AccountSdkSettingsManager.kt", l = {}, m = "invokeSuspend")
public final class AccountSdkSettingsVisibleAction extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final AccountSdkSettingsHoxVisibleObserver hoxNode;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AccountSdkSettingsHoxVisibleObserver@40be.onNodeShow$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // If the lazy flag is false, the repo step is skipped entirely, but the observer is still
        // removed below.
        if (((Boolean) AccountSdkLoginStateRecoveryHolder.lazyValue.getValue()).booleanValue()) {
            AccountConfig config = AccountConfigProvider.getConfig();
            AppContextHolder20.INSTANCE.getClass();
            AccountRequestFactory requestFactory = AccountRequestFactory.getInstance(AppContextHolder20.getContext());
            // A null config or a user id of 0 or 1 skips the write; a null request factory counts
            // as not logged in. Example: userId 5 with a factory whose isLogin is false passes the
            // check.
            if (config != null && config.userId > 1 && (requestFactory == null || !requestFactory.isLogin)) {
                Keva repo = Keva.getRepo("com.bytedance.sdk.account_setting");
                // Writes only when both keys are absent, so existing values are never overwritten;
                // if just one key is present, neither key is written.
                if (!repo.contains("is_login") && !repo.contains("user_id")) {
                    repo.storeBoolean("is_login", true);
                    repo.storeLong("user_id", config.userId);
                }
            }
        }
        // If the reference yields null, removal is skipped and the result is still Unit.
        Hox hox = this.hoxNode.hoxRef.get();
        if (hox != null) {
            hox.removeObserver("HOME", this.hoxNode);
        }
        Unit unit = Unit.LIZ;
        TraceLogger.end("AccountSdkSettingsHoxVisibleObserver@40be.onNodeShow$1");
        return unit;
    }

    public AccountSdkSettingsVisibleAction(AccountSdkSettingsHoxVisibleObserver hoxNodeHolder, Continuation<? super AccountSdkSettingsVisibleAction> continuation) {
        super(2, continuation);
        this.hoxNode = hoxNodeHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance that shares the same observer node.
        return new AccountSdkSettingsVisibleAction(this.hoxNode, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a new instance for this call and runs its body straight away with Unit as the
        // resume value.
        return ((ContinuationImpl) create(coroutineScope, continuation)).invokeSuspend(Unit.LIZ);
    }
}
