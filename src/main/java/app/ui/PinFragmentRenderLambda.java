/*
 * A Compose render callback for one styled text of a PIN fragment. It keeps every argument of a
 * single StyledText call, and each time Compose invokes it with a composer it repeats that call on
 * the fragment.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ss.android.ugc.aweme.account.pin.BasePINFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PinFragmentRenderLambda extends Lambda implements Function2 {
    public final BasePINFragment fragment;
    public final String pinSetup;
    public final long handleDisableLoginMode;
    public final long handleEnablePinVerification;
    public final PinTextStyle textStyle;
    public final int flags;
    public final int changed;

    public PinFragmentRenderLambda(BasePINFragment fragment, String str, long j, long j2, PinTextStyle textStyle, int flags, int changed) {
        super(2);
        this.fragment = fragment;
        this.pinSetup = str;
        this.handleDisableLoginMode = j;
        this.handleEnablePinVerification = j2;
        this.textStyle = textStyle;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORs in bit 0 of changed, so 6 becomes 7, and passes the result through
        // updateChangedFlags before StyledText receives it.
        this.fragment.StyledText(this.pinSetup, this.handleDisableLoginMode, this.handleEnablePinVerification, this.textStyle, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
