/*
 * Error callback for loading poll details. It shows the throwable as an error toast on the assem's
 * context. It then clears and hides the container layout with the same steps as HideLoadingAction.
 * Finally it updates the lazily obtained poll state overlay with the poll's enabled flag.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollDetailAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadErrorHandler extends LambdaBase implements Function1 {
    public final EmotePollDetailAssem assem;

    public LoadErrorHandler(EmotePollDetailAssem emotePollDetailAssem) {
        super(1);
        this.assem = emotePollDetailAssem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        ErrorToaster.showError(this.assem.getContext(), error);
        EmotePollDetailAssem emotePollDetailAssem = this.assem;
        FrameLayout frameLayout = emotePollDetailAssem.containerLayout;
        if (frameLayout != null) {
            ViewUtils5.resetView(frameLayout);
        }
        FrameLayout frameLayout2 = emotePollDetailAssem.containerLayout;
        // 8 is View.GONE; each step is skipped when the container is null.
        if (frameLayout2 != null) {
            ViewUtils5.setViewVisibility(8, frameLayout2);
        }
        StatefulOverlayController value = (StatefulOverlayController) this.assem.pollStateHelper.getValue();
        PollDetailState args = this.assem.getPollArgs();
        Boolean bool;
        boolean enabled;
        // Missing poll arguments and a null enabled flag both count as false. Example: enabled
        // null gives updateState(false).
        if (args != null && (bool = args.enabled) != null) {
            enabled = bool;
        } else {
            enabled = false;
        }
        value.updateState(enabled);
        return Unit.INSTANCE;
    }
}
