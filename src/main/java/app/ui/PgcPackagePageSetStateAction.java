/*
 * Callback that receives a PackagePageState2 and gives the view model a PgcPackageStateMapper
 * reducer, so the value reaches state through setState and not by a direct write.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcPackagePageSetStateAction extends LambdaBase implements Function1 {
    public final SubPackagePageAssemVM viewModel;

    public PgcPackagePageSetStateAction(SubPackagePageAssemVM vm) { super(1); this.viewModel = vm; }

    @Override public final Object invoke(Object o) {
        // Throws ClassCastException if the argument is not a PackagePageState2.
        viewModel.setState(new PgcPackageStateMapper((PackagePageState2) o));
        return Unit.INSTANCE;
    }
}
