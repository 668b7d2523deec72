/*
 * One-argument callback that ignores its argument and hands the view model a ClearStateAction2
 * reducer through setState. The new state is a copy with every field argument null, and the
 * callback returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetStateAction2 extends Lambda implements Function1 {
    public final SubPackagePageAssemVM viewModel;

    public ResetStateAction2(SubPackagePageAssemVM vm) {
        super(1);
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object unused) {
        viewModel.setState(new ClearStateAction2());
        return Unit.INSTANCE;
    }
}
