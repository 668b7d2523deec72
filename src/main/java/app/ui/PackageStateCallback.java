/*
 * One-argument callback that PackageStateUpdater hands to the page data holder's load call. It
 * keeps the SubPackagePageAssemVM it was built with, ignores its argument and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PackageStateCallback extends Lambda implements Function1 {
    public final SubPackagePageAssemVM viewModel;

    public PackageStateCallback(SubPackagePageAssemVM vm) {
        super(1);
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object unused) {
        new ResetStateAction2(viewModel);
        return Unit.INSTANCE;
    }
}
