package app.ui;

import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes SignupComposables.ChannelTitle with the captured values and changed flags.
 */
public final class ChannelTitleLambda extends Lambda implements Function2 {
    public final boolean $isServiceHintEnabled;
    public final Function0<SignupViewModel> $viewModelProvider;
    public final boolean $isPhone;
    public final int $modifier;
    public final int $descRedirectLogin;
    public final int $$changed;

    public ChannelTitleLambda(boolean z, Function0<SignupViewModel> function, boolean z1, int i, int i1, int i2) {
        super(2);
        $isServiceHintEnabled = z;
        $viewModelProvider = function;
        $isPhone = z1;
        $modifier = i;
        $descRedirectLogin = i1;
        $$changed = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ((Number) o1).intValue();
        boolean z = $isServiceHintEnabled;
        Function0<SignupViewModel> function = $viewModelProvider;
        boolean z1 = $isPhone;
        int i = $modifier;
        int i1 = $descRedirectLogin;
        // ChannelTitle takes its arguments in a different order from the fields: the two ints, the
        // flags and the composer come first, then the provider and the two booleans.
        SignupComposables.ChannelTitle(i, i1, BitFlags.updateChangedFlags(this.$$changed | 1), (Composer) o, function, z, z1);
        return Unit.INSTANCE;
    }
}
