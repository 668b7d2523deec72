package app.ui;

import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes SocialLoginList with the arguments captured at construction, so the same call can run
 * again for this scope. The constructor takes the scope first, but the call passes the fields in a
 * different order.
 */
public final class ChannelColumnContentLambda extends Lambda implements Function2 {
    public final Function0<SignupViewModel> $viewModelProvider;
    public final boolean $isPhone;
    public final CoroutineScopeHolder $limitedLogin;
    public final boolean $enableWhatsAppChannel;
    public final int $onGlobalChannelClick;
    public final int $onSignupButtonClick;
    public final int $$changed;
    public final ToneSettingsScope $modifier;

    public ChannelColumnContentLambda(ToneSettingsScope scope, Function0<SignupViewModel> function, boolean z, CoroutineScopeHolder n, boolean z1, int i, int i1, int i2) {
        super(2);
        $modifier = scope;
        $viewModelProvider = function;
        $isPhone = z;
        $limitedLogin = n;
        $enableWhatsAppChannel = z1;
        $onGlobalChannelClick = i;
        $onSignupButtonClick = i1;
        $$changed = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ((Number) o1).intValue();
        // Setting bit 0 of the captured flags asks the callee to run rather than skip, as the
        // shouldExecute check in ChannelItemsContent shows. The incoming int argument is cast but
        // not used.
        SignupScreenKt2.SocialLoginList(this.$modifier, this.$viewModelProvider, this.$isPhone, this.$limitedLogin, this.$enableWhatsAppChannel, this.$onGlobalChannelClick, this.$onSignupButtonClick, (Composer) o, BitFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
