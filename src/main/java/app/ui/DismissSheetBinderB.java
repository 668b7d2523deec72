/*
 * Kotlin Function1 that casts its argument to SubscriptionState and passes it to
 * ActionInvokersKt.applyTo. It pairs the state with a new DismissSheetOnEventB that shares this
 * binder's sheetRef box.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Hands the state to the sheet-dismissing handler.
public final class DismissSheetBinderB extends LambdaBase implements Function1 {
    public final ValueBox<Fragment> sheetRef;

    public DismissSheetBinderB(ValueBox<Fragment> sheetRef) {
        super(1);
        this.sheetRef = sheetRef;
    }

    @Override
    public final Object invoke(Object p1) {
        ActionInvokersKt.applyTo(
                (SubscriptionState) p1, new DismissSheetOnEventB(sheetRef));
        return Unit.INSTANCE;
    }
}
