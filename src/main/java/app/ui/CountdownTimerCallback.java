/*
 * Runs a countdown and reports it to one of two owners, chosen by variant. Variant 0 keeps a
 * CountdownState3's remaining milliseconds in step with the elapsed-realtime clock and passes
 * ticks and the finish to that state's listeners. Variant 1 keeps a NativeEndLayerComponent's
 * whole seconds left, rewrites its next-ad label on each tick and dispatches a
 * CountdownFinishedEvent on its event bus when done. Any other variant does nothing.
 */
package app.ui;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.widget.TextView;

import com.ss.android.ugc.aweme.component.nativeendlayercomponent.model.CountdownButton;
import com.ss.android.ugc.aweme.component.nativeendlayercomponent.model.NativeEndLayerDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.u;

// Countdown timer shared by several owners; variant selects the behaviour.
public class CountdownTimerCallback extends CountDownTimer {
    public final int variant;
    public Object obj;
    public CountdownTimerCallback(long millis, CountdownState3 state, long interval, int idx) {
        super(millis, interval);
        variant = idx;
        obj = state;
    }

    /**
     * A fixed 1000 ms interval gives variant 1 one label update per second.
     */
    public CountdownTimerCallback(NativeEndLayerComponent comp, long onEndMs, int idx) {
        super(onEndMs, 1000L);
        variant = idx;
        obj = comp;
    }

    @Override
    public final void onFinish() {
        if (variant == 0) {
            CountdownState3 s = (CountdownState3) obj;
            // Set to zero here so the state reads zero after the finish, even if the last tick
            // left a small positive value.
            s.remainingMillis = 0L;
            s.finishListener.invoke();
            return;
        }
        if (variant == 1) {
            ((NativeEndLayerComponent) obj).remainingSeconds = 0;
            StringBuilder sb = StringBuilderCache.obtain();
            sb.append("tryStartCountdown() onFinish() remainingSeconds = ");
            sb.append(((NativeEndLayerComponent) obj).remainingSeconds);
            StringBuilderCache.release(sb);
            AdComponent adComponent = (NativeEndLayerComponent) obj;
            adComponent.eventBus.dispatch(new ActionWrapper<>(new CountdownFinishedEvent()), adComponent);
            return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (variant == 0) {
            CountdownState3 s = (CountdownState3) obj;
            // The remaining time comes from the stored end time, not from millisUntilFinished. It
            // can go negative when the tick runs late, which is why the value sent to the listener
            // is clamped at zero.
            s.remainingMillis = s.endElapsedMillis - SystemClock.elapsedRealtime();
            Function1<Long, Unit> function1 = ((CountdownState3) obj).tickListener;
            function1.invoke(Long.valueOf(((CountdownState3) obj).remainingMillis < 0 ? 0L : ((CountdownState3) obj).remainingMillis));
            return;
        }
        if (variant == 1) {
            ((NativeEndLayerComponent) obj).remainingSeconds = (int) Math.ceil(millisUntilFinished / 1000D);
            StringBuilder sb = StringBuilderCache.obtain();
            sb.append("tryStartCountdown() onTick() millisUntilFinished = ");
            sb.append(millisUntilFinished);
            sb.append(", remainingSeconds = ");
            sb.append(((NativeEndLayerComponent) obj).remainingSeconds);
            StringBuilderCache.release(sb);
            TextView textView = ((NativeEndLayerComponent) obj).nextAdText;
            if (textView != null) {
                NativeEndLayerDataModel dataModel = ((NativeEndLayerComponent) obj).getDataModel();
                CountdownButton countdownButton = dataModel != null ? dataModel.getCountdownButton() : null;
                String nextAdText = countdownButton != null ? countdownButton.getText() : null;
                if (nextAdText == null) {
                    nextAdText = "";
                }
                // The button text, the "{second}" token and the current seconds as a string are
                // combined into the label. A missing data model, button or text becomes an empty
                // template first.
                String label = u.LJJI(nextAdText, "{second}", String.valueOf(((NativeEndLayerComponent) obj).remainingSeconds), false);
                textView.setText(label);
            }
            return;
        }
    }
}
