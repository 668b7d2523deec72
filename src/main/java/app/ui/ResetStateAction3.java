/*
 * Resets the package page view model by calling setState with an EmptyPackageStateMapper. The
 * argument is ignored, so every invocation performs the same reset regardless of input.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetStateAction3 extends LambdaBase implements Function1<Object, Unit> {
    public final SubPackagePageAssemVM viewModel;

    public ResetStateAction3(SubPackagePageAssemVM subPackagePageAssemVM) {
        super(1);
        this.viewModel = subPackagePageAssemVM;
    }

    @Override
    public final Unit invoke(Object obj) {
        // A new mapper is created per call, so no mapper instance is shared between resets.
        this.viewModel.setState(new EmptyPackageStateMapper());
        return Unit.INSTANCE;
    }
}
