/*
 * Error callback for the poll member list load of PollMemberListAssem. Given the Throwable, it
 * shows an error toast in the assem's context, then runs the container through setVisible followed
 * by setVisibility with 8, the value of View.GONE. It then clears the error state of the lazily
 * obtained SpaceBannerPanel with setErrorState(false), and returns Unit as a Kotlin lambda
 * requires.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.pollist.view.assem.PollMemberListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcPollMemberListErrorHandler extends LambdaBase implements Function1 {
    public final PollMemberListAssem assem;

    public PgcPollMemberListErrorHandler(PollMemberListAssem pollMemberListAssem) {
        super(1);
        this.assem = pollMemberListAssem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object th) {
        // The cast throws ClassCastException if the argument is not a Throwable.
        Throwable th2 = (Throwable) th;
        ErrorToaster.showErrorSafe(this.assem.getContext(), th2);
        PollMemberListAssem pollMemberListAssem = this.assem;
        FrameLayout frameLayout = pollMemberListAssem.containerLayout;
        if (frameLayout != null) {
            ViewUtils5.setVisible(frameLayout);
        }
        FrameLayout frameLayout2 = pollMemberListAssem.containerLayout;
        if (frameLayout2 != null) {
            ViewUtils5.setVisibility(8, frameLayout2);
        }
        ((SpaceBannerPanel) this.assem.overlayDelegate.getValue()).setErrorState(false);
        return Unit.INSTANCE;
    }
}
