/*
 * Zero-argument callback that, on each invoke, reads the power-save mode of the held PowerManager
 * through PowerManagerProxy, writes that Boolean into the target holder and returns Unit, so
 * repeated calls keep the holder current.
 */
package app.ui;

import android.os.PowerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PowerSaveStateUpdater implements Function0 {

    public final MutableValueHolder<Boolean> target;

    public final PowerManager powerManager;

    public PowerSaveStateUpdater(MutableValueHolder<Boolean> mutableStateFlow, PowerManager powerManager) {
        this.target = mutableStateFlow;
        this.powerManager = powerManager;
    }

    @Override
    public Object invoke() {
        this.target.setValue(PowerManagerProxy.isPowerSaveMode(this.powerManager));
        return Unit.INSTANCE;
    }
}
