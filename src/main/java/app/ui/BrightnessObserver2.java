/*
 * Content observer tied to a BrightnessDowngrade. On each change it logs the selfChange value,
 * sets the owner's brightnessChanged flag, then restores screen brightness on the owner's
 * activity. The handler argument goes to ContentObserver, which delivers onChange through it.
 */
package app.ui;

import android.database.ContentObserver;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class BrightnessObserver2 extends ContentObserver {
    public final BrightnessDowngrade owner;

    public BrightnessObserver2(BrightnessDowngrade brightnessDowngrade, BPEAHandler bPEAHandler) {
        super(bPEAHandler);
        this.owner = brightnessDowngrade;
    }

    @Override
    public final void onChange(boolean z) {
        super.onChange(z);
        Logger20.info("BrightnessDowngrade", StringBuilderPool.release(StringBuilderPool.obtain().append("brightnessObserver onChange selfChange=").append(z)));
        BrightnessDowngrade brightnessDowngrade = this.owner;
        // The flag is set before the restore call, so it is already true while
        // restoreScreenBrightness runs.
        brightnessDowngrade.brightnessChanged = true;
        BrightnessDowngrade.restoreScreenBrightness(brightnessDowngrade.activity);
    }
}
