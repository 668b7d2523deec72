/*
 * Wraps the fragment's mobClickEvent method as a one-argument function. invoke casts its argument
 * to ClickEvent, calls the method on the bound receiver and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.privacy.checkup.CheckupBasePageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickEventFunction extends FunctionReferenceBase implements Function1 {
    public ClickEventFunction(Object checkupBasePageFragment) {
        // Arity 1, the bound fragment, its class, the method name and its JVM signature go to the
        // base reference.
        super(1, checkupBasePageFragment, CheckupBasePageFragment.class, "mobClickEvent", "mobClickEvent(Lcom/ss/android/ugc/aweme/compliance/privacy/checkup/CheckupBasePageFragment$ClickEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // An argument of any other type throws ClassCastException.
        ClickEvent clickEvent = (ClickEvent) o;
        ((CheckupBasePageFragment) this.receiver).mobClickEvent(clickEvent);
        return Unit.INSTANCE;
    }
}
