/*
 * Holds the package page view model and, when invoked, constructs a ResetStateAction3 bound to it.
 * The incoming argument is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetStateLauncher extends LambdaBase implements Function1<Object, Unit> {
    public final SubPackagePageAssemVM viewModel;

    public ResetStateLauncher(SubPackagePageAssemVM subPackagePageAssemVM) {
        super(1);
        this.viewModel = subPackagePageAssemVM;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The constructor of ResetStateAction3 only stores the view model, so setState runs only
        // if that object's invoke is called.
        new ResetStateAction3(this.viewModel);
        return Unit.INSTANCE;
    }
}
