/*
 * Coroutine body that decides whether any of several account popups may show and records the
 * answer on SocialAvatarIconFlipPrerequisiteViewModel. It queries, in order, the pop suite, force
 * binding, passkey and private account services that the view model holds lazily. It ORs the four
 * answers into hasPopup, then pushes a state update and refreshes. The body never suspends, so one
 * invokeSuspend call runs it to completion.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tiktok.homepage.mainpagefragment.SocialAvatarIconFlipPrerequisiteViewModel;
import com.ss.android.ugc.aweme.IForceBindingAccountService;
import com.ss.android.ugc.aweme.IPasskeyPopUpHelper;
import com.ss.android.ugc.aweme.IPopSuiteManagerService;
import com.ss.android.ugc.aweme.compliance.api.services.privateaccount.IPrivateAccountService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.tiktok.homepage.mainpagefragment.SocialAvatarIconFlipPrerequisiteViewModel$performPrivacyPopupShowCheck$1", f = "SocialAvatarIconFlipPrerequisiteViewModel.kt", l = {}, m = "invokeSuspend")
public final class PrivacyPopupCheckAction extends SuspendLambda implements Function2 {
    public final SocialAvatarIconFlipPrerequisiteViewModel this$0;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PrivacyPopupCheckAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PrivacyPopupCheckAction(SocialAvatarIconFlipPrerequisiteViewModel socialAvatarIconFlipPrerequisiteViewModel, Continuation<? super PrivacyPopupCheckAction> continuation) {
        this.this$0 = socialAvatarIconFlipPrerequisiteViewModel;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        PrivacyPopupCheckAction privacyPopupCheckAction = new PrivacyPopupCheckAction(this.this$0, (Continuation) continuation);
        return (Continuation) privacyPopupCheckAction;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("SocialAvatarIconFlipPrerequisiteViewModel@7f93.performPrivacyPopupShowCheck$1");
        IntrinsicsJvm_kt.getCOROUTINE_SUSPENDED();
        ResultUtil.throwOnFailure(object);
        boolean bl = ((IPopSuiteManagerService) this.this$0.popSuiteLazy.getValue()).shouldShowPopSuitePopup("USER");
        AppContextHolder.INSTANCE.getClass();
        boolean bl2 = false;
        Context context = AppContextHolder.getAppContext();
        HostActivity hostActivity;
        // Force binding is only checked when an app context exists and resolves to a host
        // activity; otherwise it counts as no popup.
        if (context != null && (hostActivity = TuxDialogHelper.findActivity(context)) != null) {
            bl2 = ((IForceBindingAccountService) this.this$0.forceBindingLazy.getValue()).shouldShow3PDialog(hostActivity, "personal_homepage", "3p_bind_profile", null, true);
        }
        boolean bl3 = ((IPasskeyPopUpHelper) this.this$0.passkeyLazy.getValue()).shouldShowPasskeyPopUp();
        // The private account case needs a logged-in user, a type above zero and a state equal to
        // 3; the first false test skips the remaining calls.
        boolean bl4 = ((IAccountUserService) AccountServiceProvider.getUserService()).isLogin() && ((IPrivateAccountService) this.this$0.privateAccountLazy.getValue()).getPrivateAccountType() > 0 && ((IPrivateAccountService) this.this$0.privateAccountLazy.getValue()).getPrivateAccountState() == 3;
        // Each check is computed before combining, so every service is queried even when an
        // earlier one already returned true.
        this.this$0.hasPopup = bl || bl2 || bl3 || bl4;
        this.this$0.setState(new HasPopupStateUpdater(this.this$0));
        this.this$0.refreshState();
        object = Unit.INSTANCE;
        TraceLogger.end("SocialAvatarIconFlipPrerequisiteViewModel@7f93.performPrivacyPopupShowCheck$1");
        return object;
    }
}
