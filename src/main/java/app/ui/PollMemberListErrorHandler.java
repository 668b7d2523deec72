/*
 * Error callback for the member list load of PollMemberListAssem. Given the Throwable, it toasts
 * the error in the assem's context, then runs the container through setVisible followed by
 * setVisibility with 8, the value of View.GONE. It then turns off the error view of the lazily
 * obtained StatefulOverlayController with setErrorVisible(false), and returns Unit.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.pollist.view.assem.PollMemberListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollMemberListErrorHandler extends LambdaBase implements Function1 {
    public final PollMemberListAssem assem;

    public PollMemberListErrorHandler(PollMemberListAssem pollMemberListAssem) {
        super(1);
        this.assem = pollMemberListAssem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object th) {
        // The cast throws ClassCastException if the argument is not a Throwable.
        Throwable th2 = (Throwable) th;
        ErrorToaster.showErrorSafe(this.assem.getContext(), th2);
        PollMemberListAssem pollMemberListAssem = this.assem;
        FrameLayout frameLayout = pollMemberListAssem.container;
        if (frameLayout != null) {
            ViewUtils5.setVisible(frameLayout);
        }
        FrameLayout frameLayout2 = pollMemberListAssem.container;
        if (frameLayout2 != null) {
            ViewUtils5.setVisibility(8, frameLayout2);
        }
        ((StatefulOverlayController) this.assem.eventLazy.getValue()).setErrorVisible(false);
        return Unit.INSTANCE;
    }
}
