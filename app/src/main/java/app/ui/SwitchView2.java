package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The live UI kit's switch. With toggling off, a tap doesn't flip it (its listeners decide);
 * with debouncing on, taps within the delay interval of the last one are dropped; disabled, it
 * is drawn at its disabled alpha.
 */
public class SwitchView2 extends SwitchCompat {
    private static final float DEFAULT_DISABLED_ALPHA = 0.34f;

    private boolean toggleDisabled;
    private boolean debounceClickEnabled;
    private long delayInterval;
    private long lastClickTime;
    private boolean disabledAlphaSet;
    private float disabledAlpha;

    public SwitchView2(Context context) {
        super(context);
    }

    public SwitchView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setToggleEnabled(boolean enabled) {
        toggleDisabled = !enabled;
    }

    public void setDebounceClickEnabled(boolean enabled) {
        debounceClickEnabled = enabled;
    }

    public void setDelayInterval(long interval) {
        delayInterval = interval;
    }

    public void setDisabledAlpha(float alpha) {
        disabledAlpha = alpha;
        disabledAlphaSet = true;
        if (!isEnabled()) {
            setAlpha(alpha);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1.0f : (disabledAlphaSet ? disabledAlpha : DEFAULT_DISABLED_ALPHA));
    }

    @Override
    public void toggle() {
        if (!toggleDisabled) {
            super.toggle();
        }
    }

    @Override
    public boolean performClick() {
        if (debounceClickEnabled) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < delayInterval) {
                return false;
            }
            lastClickTime = now;
        }
        return super.performClick();
    }
}
