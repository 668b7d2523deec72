/*
 * Kotlin function reference of arity one bound to a component receiver: invoke passes its Boolean
 * argument to the receiver's sendShowEvent and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.base.component.BaseUIComponent;
import com.ss.android.ugc.profile.platform.business.navbar.base.NavbarBaseUIComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileStandardInfoReporter extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((BaseUIComponent) this.receiver).sendShowEvent((Boolean) obj);
        return Unit.INSTANCE;
    }

    public ProfileStandardInfoReporter(Object obj) {
        // The name and signature given here are reflection metadata only; invoke calls
        // sendShowEvent whatever they say.
        super(1, obj, NavbarBaseUIComponent.class, "reportProfileStandardInfoCollect", "reportProfileStandardInfoCollectAlias(Ljava/lang/Boolean;)V", 0);
    }
}
