/*
 * Callback that takes a PayResult2 and asks the view model to apply a PayEndedPgcStateMapper that
 * pairs it with PayState.PAY_ENDED.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcPayEndedSetStateAction extends LambdaBase implements Function1 {
    public final SubPackagePageAssemVM viewModel;

    public PgcPayEndedSetStateAction(SubPackagePageAssemVM vm) { super(1); this.viewModel = vm; }

    @Override public final Object invoke(Object o) {
        // Throws ClassCastException if the argument is not a PayResult2.
        viewModel.setState(new PayEndedPgcStateMapper(PayState.PAY_ENDED, (PayResult2) o));
        return Unit.INSTANCE;
    }
}
