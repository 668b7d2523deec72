/*
 * Handles a failure to start an emote poll: it shows the throwable as an error, adjusts the
 * visibility of the assem's container and marks the overlay controller as not shown.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.assem.EmotePollStartAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollStartErrorHandler extends LambdaBase implements Function1 {
    public final EmotePollStartAssem assem;

    public PollStartErrorHandler(EmotePollStartAssem emotePollStartAssem) {
        super(1);
        this.assem = emotePollStartAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ErrorToaster.showErrorSafe(this.assem.getContext(), th);
        FrameLayout frameLayout = this.assem.container;
        // A null container skips both visibility calls, but the overlay is still set to not shown.
        if (frameLayout != null) {
            ViewUtils.show(frameLayout);
        }
        frameLayout = this.assem.container;
        if (frameLayout != null) {
            ViewUtils.setVisibility(8, frameLayout);
        }
        ((StatefulOverlayController) this.assem.overlayDelegate.getValue()).setShown(false);
        return Unit.INSTANCE;
    }
}
