/*
 * Zero-argument callback that holds the dialog passed to its constructor. Each invoke calls that
 * dialog's showMultiMonthPage and returns Unit, so it fits anywhere a Kotlin Function0 is
 * expected.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PackagePageMultiMonthCallback extends LambdaBase implements Function0 {
    public final SubPackagePageDialog dialog;

    public PackagePageMultiMonthCallback(SubPackagePageDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.dialog.showMultiMonthPage();
        return Unit.INSTANCE;
    }
}
