package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls {@code onFocusGained} when the view gains focus, and {@code onFocusLost} with the
 * gain and loss timestamps when it loses focus.
 */
public final class FocusDurationListener implements View.OnFocusChangeListener {

    /**
     * Both times are wall-clock milliseconds, so their difference can shift with clock changes.
     */
    public long focusGainedAt;
    public long focusLostAt;
    public final Function0<Unit> onFocusGained;
    public final Function2<Long, Long, Unit> onFocusLost;

    public FocusDurationListener(Function0<Unit> onFocusGained, Function2<? super Long, ? super Long, Unit> onFocusLost) {
        this.onFocusGained = onFocusGained;
        this.onFocusLost = (Function2<Long, Long, Unit>) onFocusLost;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.focusGainedAt = System.currentTimeMillis();
            this.onFocusGained.invoke();
            return;
        }
        // If focus is lost before it was ever gained, focusGainedAt is still 0 and is passed as
        // the start time.
        this.focusLostAt = System.currentTimeMillis();
        this.onFocusLost.invoke(this.focusGainedAt, this.focusLostAt);
    }
}
