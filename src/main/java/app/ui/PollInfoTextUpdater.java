/*
 * Kotlin two-argument callback that refreshes the poll's time view from the assem's current detail
 * state whenever a non-null one-shot event arrives; it ignores its first argument. It applies no
 * "00:00" fallback or title override as PollDetailBinder does, so a null state or null text clears
 * the view.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollInfoAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PollInfoTextUpdater extends LambdaBase implements Function2 {
    public final EmotePollInfoAssem this_countDown;

    public PollInfoTextUpdater(EmotePollInfoAssem emotePollInfoAssem) {
        super(2);
        this.this_countDown = emotePollInfoAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        OneShot oneShot = (OneShot) obj2;
        // A null event leaves the time view untouched.
        if (oneShot != null) {
            Boolean boolInvoke = ((Boolean) oneShot.value).booleanValue();
            EmotePollInfoAssem emotePollInfoAssem = this.this_countDown;
            boolInvoke.booleanValue();
            TextView textView = emotePollInfoAssem.timeView;
            if (textView != null) {
                PollDetailState pollDetailState = emotePollInfoAssem.getDetailState();
                textView.setText(pollDetailState != null ? pollDetailState.timeText : null);
            }
        }
        return Unit.INSTANCE;
    }
}
