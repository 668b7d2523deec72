/*
 * Zero-argument callback that clears the detail assem's container layout, hides it and returns
 * Unit. It leaves the layout alone when the assem has no container.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollDetailAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideLoadingAction extends LambdaBase implements Function0 {
    public final EmotePollDetailAssem assem;

    public HideLoadingAction(EmotePollDetailAssem emotePollDetailAssem) {
        super(0);
        this.assem = emotePollDetailAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EmotePollDetailAssem emotePollDetailAssem = this.assem;
        FrameLayout frameLayout = emotePollDetailAssem.containerLayout;
        if (frameLayout != null) {
            ViewUtils5.resetView(frameLayout);
        }
        // The field is read again, and each step is skipped on its own when it is null. 8 is
        // View.GONE, so the hidden container takes no space in the layout.
        FrameLayout frameLayout2 = emotePollDetailAssem.containerLayout;
        if (frameLayout2 != null) {
            ViewUtils5.setViewVisibility(8, frameLayout2);
        }
        return Unit.INSTANCE;
    }
}
