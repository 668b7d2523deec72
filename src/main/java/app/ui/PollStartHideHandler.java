/*
 * Adjusts the visibility of the EmotePollStartAssem container by calling show and then
 * setVisibility(8, …). EmoteFetchCallback runs it at the end of each emote fetch it handles.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.assem.EmotePollStartAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PollStartHideHandler extends LambdaBase implements Function0 {
    public final EmotePollStartAssem assem;

    public PollStartHideHandler(EmotePollStartAssem emotePollStartAssem) {
        super(0);
        this.assem = emotePollStartAssem;
    }

    @Override
    public final Object invoke() {
        FrameLayout frameLayout = this.assem.container;
        // When the container is null, the handler only returns Unit.
        if (frameLayout != null) {
            ViewUtils.show(frameLayout);
        }
        frameLayout = this.assem.container;
        if (frameLayout != null) {
            ViewUtils.setVisibility(8, frameLayout);
        }
        return Unit.INSTANCE;
    }
}
