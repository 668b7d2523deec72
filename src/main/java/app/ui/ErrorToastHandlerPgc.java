/*
 * Error callback that hides the assem's loading view and then shows the received error through
 * ErrorToaster, returning Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorToastHandlerPgc extends Lambda implements Function1 {
    public final SubSpaceDetailListAssem assem;

    public ErrorToastHandlerPgc(SubSpaceDetailListAssem subSpaceDetailListAssem) {
        super(1);
        this.assem = subSpaceDetailListAssem;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable it = (Throwable) o;
        this.assem.hideLoadingView();
        // Here the raw assem context goes to the toaster, with no activity unwrapping as in the
        // detail load handler.
        ErrorToaster.showError(this.assem.getAssemContext(), it);
        return Unit.INSTANCE;
    }
}
